/*
 * Under Robolectric, the test checks that opening a OneSignal notification makes the application
 * start SplashActivity in a new task with an exact set of flags.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity.SplashActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HDSportsLiveCricketApplicationTest {

    @Test
    public void openedNotificationStartsSplashInANewTask() {
        Application application = RuntimeEnvironment.getApplication();

        // The test registers no handler itself, so this passes only if the application has already
        // registered its opened-notification handler during Robolectric's startup.
        OneSignal.deliverNotificationOpened(new OSNotificationOpenedResult(new OSNotification("n-1")));

        // The start is read from the application's shadow rather than an activity's, because no
        // activity is running.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The whole flag word is compared, so any extra or missing flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION, started.getFlags());
    }
}
