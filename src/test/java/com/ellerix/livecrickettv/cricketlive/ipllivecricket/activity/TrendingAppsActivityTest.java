/*
 * Tests the trending apps screen. start saves a config with the start-screen switch and builds the
 * activity, and tap clicks a view and returns the next started intent. No leads to GetStart or to
 * the selection screen according to that switch, and then finishes. Rate us opens the store page
 * and yes opens the thank-you screen. Back does nothing, and with no banner loaded a text
 * placeholder replaces the banner.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrendingAppsActivityTest {

    private static TrendingAppsActivity start(boolean startScreen) {
        MatchDataStore.saveConfig(new Gson().fromJson(TestBackend.config("G", startScreen, 0), AdvertiseNewModel.class));
        return Robolectric.buildActivity(TrendingAppsActivity.class).setup().get();
    }

    private static Intent tap(TrendingAppsActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void noWithStartOpensGetStartAndFinishes() {
        TrendingAppsActivity activity = start(true);
        Intent next = tap(activity, R.id.rlNo);
        assertEquals(GetStartActivity.class.getName(), next.getComponent().getClassName());
        // "2" in fromGet, and in fromSlc below, marks this screen as the sender, where the splash
        // passes "1".
        assertEquals("2", next.getStringExtra("fromGet"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noWithoutStartOpensSelectedScreenAndFinishes() {
        TrendingAppsActivity activity = start(false);
        Intent next = tap(activity, R.id.rlNo);
        assertEquals(SelectedScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("fromSlc"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsOpensStorePageOrWithNoBrowserTheMarketLink() {
        TrendingAppsActivity activity = start(false);
        Intent rate = tap(activity, R.id.rlRateUs);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate us sends an ACTION_VIEW for the store URL prefix followed by the app's own package
        // name.
        assertEquals(Constants.playStoreUrlPrefix + activity.getPackageName(), rate.getDataString());

        // After GetStartActivityTest.onlyAStoreApp sets up the case with no browser, the next rate
        // tap must carry the link string that helper returns.
        String market = GetStartActivityTest.onlyAStoreApp(activity, activity.getPackageName());
        assertEquals(market, tap(activity, R.id.rlRateUs).getDataString());
    }

    @Test
    public void yesOpensThankYou() {
        assertEquals(ThankYouActivity.class.getName(), tap(start(false), R.id.rlYes).getComponent().getClassName());
    }

    @Test
    public void backDoesNothing() {
        TrendingAppsActivity activity = start(false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Back neither finishes the screen nor starts another one.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerTextShowsWhenNoBannerLoads() {
        TrendingAppsActivity activity = start(false);
        // No banner ad loads under the test runner, so the fallback text is visible and the banner
        // container is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvBannerAd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llBanner).getVisibility());
    }
}
