/*
 * Tests the screen that chooses between match lists. start saves a config whose start-screen
 * switch is the argument and builds the activity. tap clicks a view and returns the class name of
 * the screen it opened. The upcoming and live buttons open their lists and the completed button is
 * hidden. Back leads to trending apps or simply finishes, depending on the switch.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class SelectedScreenActivityTest {

    private static SelectedScreenActivity start(boolean startScreen) {
        MatchDataStore.saveConfig(new Gson().fromJson(TestBackend.config("G", startScreen, 2), AdvertiseNewModel.class));
        return Robolectric.buildActivity(SelectedScreenActivity.class).setup().get();
    }

    private static String tap(SelectedScreenActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Reading the next started intent right after the click also removes it from Robolectric's
        // queue, so repeated taps each see their own intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void upcomingOpensUpcomingMatches() {
        assertEquals(UpcomingMatchesActivity.class.getName(), tap(start(false), R.id.btnUpcomingMatches));
    }

    @Test
    public void liveOpensLiveMatchesOnPlainAndInterstitialTaps() {
        SelectedScreenActivity activity = start(false);
        // With the ad count stored as 2, the two taps are expected to take the plain path and then
        // the interstitial path; both must still end at the live list.
        MatchDataStore.saveLong(Constants.advertiseCountKey, 2);
        assertEquals(LiveMatchesActivity.class.getName(), tap(activity, R.id.btnLiveMatches));
        assertEquals(LiveMatchesActivity.class.getName(), tap(activity, R.id.btnLiveMatches));
    }

    @Test
    public void completedButtonIsHidden() {
        assertEquals(View.GONE, start(false).findViewById(R.id.btnCompletedMatches).getVisibility());
    }

    @Test
    public void backWithoutStartOpensTrendingApps() {
        SelectedScreenActivity activity = start(false);
        activity.onBackPressed();
        // With the switch off, back must start the trending apps screen; with it on, the next test
        // expects back only to finish.
        assertEquals(TrendingAppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithStartFinishes() {
        SelectedScreenActivity activity = start(true);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
