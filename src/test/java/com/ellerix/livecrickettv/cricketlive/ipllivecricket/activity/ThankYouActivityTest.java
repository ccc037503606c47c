/*
 * Checks the closing thank-you screen: its button starts the home screen and finishes, while back
 * is ignored.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThankYouActivityTest {

    @Test
    public void exitStartsHomeScreenAndFinishes() {
        ThankYouActivity activity = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        activity.findViewById(R.id.btnCommonName).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        // An ACTION_MAIN intent with CATEGORY_HOME sends the user to the launcher rather than to
        // another screen of this app.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDoesNothing() {
        ThankYouActivity activity = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        activity.onBackPressed();
        // Back is swallowed, so the activity is still not finishing afterwards.
        assertFalse(activity.isFinishing());
    }
}
