/*
 * Covers the privacy policy screen. With a stored config, its WebView loads the config's pp value.
 * Without one, the screen still opens with its title. The back arrow finishes it.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    private static PrivacyPolicyActivity start() {
        // The config is saved before the activity is built, and the WebView's loaded URL is
        // compared against this stored value.
        MatchDataStore.saveConfig(new Gson().fromJson(TestBackend.config("G", true, 0), AdvertiseNewModel.class));
        return Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
    }

    @Test
    public void loadsConfigPpInWebView() {
        WebView webView = start().findViewById(R.id.webView);
        assertEquals(MatchDataStore.getConfig().getPp(), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void opensWithNoStoredConfig() {
        // This test saves no config itself; the title check shows the layout still comes up.
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy), ((TextView) activity.findViewById(R.id.tvMainTitle)).getText().toString());
    }

    @Test
    public void backArrowFinishes() {
        PrivacyPolicyActivity activity = start();
        // The back arrow alone must finish the screen; no result is checked here.
        activity.findViewById(R.id.ivBackArrow).performClick();
        assertTrue(activity.isFinishing());
    }
}
