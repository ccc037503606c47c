/*
 * Checks PrefsHelper. A stored advertise count C makes getBackCount and getClickCount each cycle
 * through 1..C, and each counter keeps its own state. A count of 0 never yields 0. isEmpty treats
 * null, blank text and the text "null" as empty. isAdsEnabled turns true once a config is saved.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    /**
     * The count is saved before the activity is built. The activity is never set up and serves
     * only as the context passed to PrefsHelper.
     */
    private static Activity activityWithCount(long count) {
        MatchDataStore.saveLong(Constants.advertiseCountKey, count);
        return Robolectric.buildActivity(Activity.class).get();
    }

    @Test
    public void counterReachesCOnCthCallThenRestartsAtOne() {
        Activity activity = activityWithCount(3);
        assertEquals(1L, (long) PrefsHelper.getBackCount(activity));
        assertEquals(2L, (long) PrefsHelper.getBackCount(activity));
        assertEquals(3L, (long) PrefsHelper.getBackCount(activity));
        assertEquals(1L, (long) PrefsHelper.getBackCount(activity));
    }

    @Test
    public void backAndClickCountersAreSeparate() {
        Activity activity = activityWithCount(3);
        PrefsHelper.getBackCount(activity);
        // After two back calls the back counter is at 2, while the first click call still returns
        // 1.
        assertEquals(2L, (long) PrefsHelper.getBackCount(activity));
        assertEquals(1L, (long) PrefsHelper.getClickCount(activity));
    }

    @Test
    public void countOfZeroNeverMatches() {
        // With a count of 0, three calls in a row are checked and none may return 0.
        Activity activity = activityWithCount(0);
        for (int i = 0; i < 3; i++) {
            assertTrue(PrefsHelper.getClickCount(activity) != 0L);
        }
    }

    @Test
    public void isEmptyForNullBlankAndNullText() {
        assertTrue(PrefsHelper.isEmpty(null));
        assertTrue(PrefsHelper.isEmpty(""));
        assertTrue(PrefsHelper.isEmpty("  "));
        assertTrue(PrefsHelper.isEmpty("null"));
        assertFalse(PrefsHelper.isEmpty("cricket"));
    }

    @Test
    public void adsEnabledOnlyWithStoredConfig() {
        // No config has been saved yet in this test, so ads are expected to be off.
        assertFalse(PrefsHelper.isAdsEnabled());
        MatchDataStore.saveConfig(new Gson().fromJson(TestBackend.config("G", true, 0), AdvertiseNewModel.class));
        assertTrue(PrefsHelper.isAdsEnabled());
    }
}
