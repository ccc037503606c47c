package com.ellerix.livecrickettv.cricketlive.ipllivecricket.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.HDSportsLiveCricketApplication;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
