/*
 * Tests the launcher splash screen end to end. TestBackend serves the answer the splash fetches,
 * and launch builds the activity from the package's real launch intent. The tests check what is
 * stored from the config and which screen opens next. No network, or an answer without a config,
 * must show the error dialog instead. An empty platform list opens the next screen only after
 * splashDelay.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launch intent through the package manager also proves that the manifest
        // makes SplashActivity the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void launcherSplashWithoutNetworkHidesGifAndShowsAlert() {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the active network to null makes the device look offline before the activity
        // starts.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        SplashActivity splash = launch();

        assertEquals(View.GONE, splash.findViewById(R.id.gifImgView).getVisibility());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(context.getString(R.string.something_went_wrong_try_agains),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void configIsStoredAndStartOpensGetStartThroughAppOpenPath() {
        // config(...) returns a JSON object; substring(1) drops its opening brace, so its fields
        // join "pr" and "qu" inside one config object.
        TestBackend.serve("{\"config\":{\"pr\":\"https://example.com/promo\",\"qu\":\"not a link\","
                + TestBackend.config("G,F", true, 3).substring(1) + "}");
        // quizUrl is saved before launch because "qu" holds no link, and the field must then still
        // equal this earlier value.
        String quizUrl = PromoConfig.quizUrl;

        SplashActivity splash = launch();
        Intent next = TestBackend.nextStarted(splash);

        assertEquals(GetStartActivity.class.getName(), next.getComponent().getClassName());
        // The fromGet extra "1" marks the splash as the sender; the trending apps tests expect "2"
        // from that screen.
        assertEquals("1", next.getStringExtra("fromGet"));
        assertEquals("G,F", MatchDataStore.getConfig().getP());
        assertEquals(3, MatchDataStore.getLong(Constants.advertiseCountKey));
        assertEquals("https://example.com/promo", PromoConfig.promoUrl);
        assertEquals(quizUrl, PromoConfig.quizUrl);
        assertEquals("g-app-open", Constants.appOpenAdUnitId);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noStartOpensSelectionThroughInterstitialPath() {
        TestBackend.serve("{\"config\":" + TestBackend.config("F", false, 2) + "}");

        Intent next = TestBackend.nextStarted(launch());

        assertEquals(SelectedScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("fromSlc"));
    }

    @Test
    public void otherPlatformsOpenTheNextScreenAfterTheDelay() {
        TestBackend.serve("{\"config\":" + TestBackend.config("", true, 2) + "}");
        SplashActivity splash = launch();
        // Waiting until the config is stored means the answer has been handled before the clock
        // moves, so both idle periods count from then.
        TestBackend.waitFor(() -> MatchDataStore.getConfig() != null);

        // 300 ms before splashDelay nothing may have started; 400 ms more puts the clock 100 ms
        // past it, when GetStart must open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.splashDelay - 300));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(GetStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failingAnswerShowsTheAlert() {
        // This answer has a matches list but no config object, and it must end in the alert with
        // no next screen.
        TestBackend.serve("{\"matches\":[]}");

        SplashActivity splash = launch();
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(splash.getString(R.string.something_went_wrong_try_agains),
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
