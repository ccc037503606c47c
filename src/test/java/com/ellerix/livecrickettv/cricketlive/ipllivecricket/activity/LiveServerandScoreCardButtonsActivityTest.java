/*
 * Checks the screen that offers either a live server or a scorecard for one match. The server
 * button must start the multiple-links screen and the scoreboard button the scorecard detail
 * screen, each with the same match model as a serializable extra. The back arrow must return
 * RESULT_OK with the back-list flag "Yes" and finish the screen.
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
public class LiveServerandScoreCardButtonsActivityTest {

    @Test
    public void buttonsOpenServerListAndScoreBoardWithTheMatchAndBackReturnsTheFlag() {
        // Only the id, the two short team names and an IN_PROGRESS status are set; id 201 is what
        // both started intents are checked against.
        CompletedMatchesModel match = new Gson().fromJson(
                "{\"id\":201,\"t1ShortName\":\"SA\",\"t2ShortName\":\"PAK\",\"status\":\"IN_PROGRESS\"}", CompletedMatchesModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveServerandScoreCardButtonsActivity.class)
                .putExtra(Constants.modelKey, match);
        LiveServerandScoreCardButtonsActivity activity =
                Robolectric.buildActivity(LiveServerandScoreCardButtonsActivity.class, intent).setup().get();

        activity.findViewById(R.id.btnLiveServer).performClick();
        // The next started intent is read right after each click, which pairs it with that button;
        // the call also dequeues it, so the scoreboard check cannot see the server intent.
        Intent server = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveServerMultipleLinksButtonsActivity.class.getName(), server.getComponent().getClassName());
        assertEquals(Integer.valueOf(201), ((CompletedMatchesModel) server.getSerializableExtra(Constants.modelKey)).getId());

        activity.findViewById(R.id.btnScoreBoard).performClick();
        Intent scoreBoard = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveScoreCardDetailActivity.class.getName(), scoreBoard.getComponent().getClassName());
        assertEquals(Integer.valueOf(201), ((CompletedMatchesModel) scoreBoard.getSerializableExtra(Constants.modelKey)).getId());

        activity.findViewById(R.id.ivBackArrow).performClick();
        // Back is tested last, after both buttons, and must both set the result and leave the
        // activity finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Yes", shadowOf(activity).getResultIntent().getStringExtra(Constants.backListFlagKey));
        assertTrue(activity.isFinishing());
    }
}
