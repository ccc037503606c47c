/*
 * Checks two behaviours of AppOpenManager. First, a stored app-open flag of 1 makes the first
 * onStart reset the flag to 0 and start no load, so loadCallback stays null, while the next
 * onStart does start a load. Second, currentActivity stays on the most recently started activity
 * when an earlier activity is later destroyed.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.HDSportsLiveCricketApplication;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void storedFlagSkipsOneForegroundShowThenItLoads() {
        MatchDataStore.saveInt(Constants.appOpenAdKey, 1);
        AppOpenManager manager = new AppOpenManager((HDSportsLiveCricketApplication) RuntimeEnvironment.getApplication());

        manager.onStart();
        assertEquals(0, MatchDataStore.getInt(Constants.appOpenAdKey));
        assertNull(manager.loadCallback);

        manager.onStart();
        assertNotNull(manager.loadCallback);
    }

    @Test
    public void destroyingAnEarlierActivityKeepsTheStartedOneTracked() {
        // The manager is built before either activity; the test relies on it following both
        // activities' lifecycles from then on.
        AppOpenManager manager = new AppOpenManager((HDSportsLiveCricketApplication) RuntimeEnvironment.getApplication());
        ActivityController<Activity> splash = Robolectric.buildActivity(Activity.class).setup();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();

        // splash is destroyed after next has started, so currentActivity must stay on next and not
        // be cleared or moved.
        splash.pause().stop().destroy();
        assertSame(next, manager.currentActivity);
    }
}
