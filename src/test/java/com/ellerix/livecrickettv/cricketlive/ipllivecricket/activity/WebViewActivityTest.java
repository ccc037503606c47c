/*
 * Checks that WebViewActivity, started with a link and a LiveMatchIDModel, loads the link into its
 * WebView, shows a progress dialog, counts the model's minutes down in the timer text and finishes
 * once the time has run out. With an empty link, or with no model in the intent, the error dialog
 * is expected instead, and with no model the timer stays hidden. The open helper builds the full
 * intent, while the last case builds its intent by hand so that the model extra is absent.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LiveMatchIDModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Puts the link in twice, as the "linkURL" extra and in the model's W field, with the minutes
     * in T; setup() runs create, start and resume, so the returned activity is already showing.
     */
    private static WebViewActivity open(String link, int minutes) {
        LiveMatchIDModel live = new LiveMatchIDModel();
        live.setW(link);
        live.setT(minutes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("linkURL", link).putExtra("liveMatchIDModel", live);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheLinkCountsDownAndClosesWhileABadLinkOrNoMatchShowsTheDialog() {
        WebViewActivity activity = open("https://example.com/live/202", 61);
        TextView timer = activity.findViewById(R.id.tvTimer);

        assertEquals("https://example.com/live/202", shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        // the first tick comes a few ms after the start: 1 h 0 min 59.9.. s left
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals("01:00:59", timer.getText().toString());
        // idleFor moves the paused main looper's clock forward and runs the timer's posted work,
        // so one minute of countdown passes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("00:59:59", timer.getText().toString());
        assertFalse(activity.isFinishing());
        // 60 s plus 60 min makes 61 min in all, which uses up the 61 minutes given to open, so the
        // countdown ends and the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertTrue(activity.isFinishing());

        // getLatestAlertDialog returns the newest dialog, so this check must come after the first
        // activity's progress dialog; an empty link gives an error alert rather than a
        // ProgressDialog.
        WebViewActivity badLink = open("", 60);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(alert instanceof ProgressDialog);
        assertEquals(badLink.getString(R.string.something_went_wrong_try_agains),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        // Only the link is sent here, with no "liveMatchIDModel" extra.
        Intent noMatch = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("linkURL", "https://example.com/live/202");
        WebViewActivity withoutMatch = Robolectric.buildActivity(WebViewActivity.class, noMatch).setup().get();
        assertEquals(withoutMatch.getString(R.string.something_went_wrong_try_agains),
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, withoutMatch.findViewById(R.id.tvTimer).getVisibility());
    }
}
