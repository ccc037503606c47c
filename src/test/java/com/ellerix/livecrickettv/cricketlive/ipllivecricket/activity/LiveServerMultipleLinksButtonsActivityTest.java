/*
 * Drives the server-choice screen under Robolectric with an in-progress match passed as an extra.
 * It checks that each of the four server buttons starts the second links screen carrying the same
 * match. The back arrow must then hand RESULT_OK plus the back-list flag to the caller before the
 * screen finishes.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveServerMultipleLinksButtonsActivityTest {

    @Test
    public void everyServerButtonOpensTheLinksScreenWithTheMatchAndBackReturnsTheFlag() {
        // Gson fills only the fields present in the JSON; id 202 is the value later read back from
        // each started intent to prove the match travels on.
        CompletedMatchesModel match = new Gson().fromJson(
                "{\"id\":202,\"t1ShortName\":\"SL\",\"t2ShortName\":\"WI\",\"status\":\"IN_PROGRESS\"}", CompletedMatchesModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveServerMultipleLinksButtonsActivity.class)
                .putExtra(Constants.modelKey, match);
        LiveServerMultipleLinksButtonsActivity activity =
                Robolectric.buildActivity(LiveServerMultipleLinksButtonsActivity.class, intent).setup().get();

        for (int button : new int[]{R.id.btnServer1, R.id.btnServer2, R.id.btnServer3, R.id.btnServer4}) {
            activity.findViewById(button).performClick();
            // getNextStartedActivity removes the intent it returns from Robolectric's queue, so
            // every pass of the loop reads the intent from its own click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LiveServerMultipleLinksButtons2Activity.class.getName(), next.getComponent().getClassName());
            assertEquals(Integer.valueOf(202), ((CompletedMatchesModel) next.getSerializableExtra(Constants.modelKey)).getId());
        }

        activity.findViewById(R.id.ivBackArrow).performClick();
        // The caller is expected to read "Yes" under backListFlagKey after RESULT_OK, and the
        // screen must also be finishing, not only setting a result.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Yes", shadowOf(activity).getResultIntent().getStringExtra(Constants.backListFlagKey));
        assertTrue(activity.isFinishing());
    }
}
