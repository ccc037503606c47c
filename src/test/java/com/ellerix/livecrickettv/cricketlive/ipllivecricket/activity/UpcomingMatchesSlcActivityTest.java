/*
 * Checks the option screen for an upcoming match. Given the match as an extra, it titles itself
 * "team1 vs team2" and stores the match in MatchDataStore for later screens. Its two buttons open
 * the details screen and the expert team screen.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchesSlcActivityTest {

    @Test
    public void titlesTheMatchStoresItAndOpensDetailsAndExpertTeam() {
        // Only the name and both teams are set; the title is built from the teams, and the stored
        // copy is checked by its name and team 2.
        CompletedMatchesModel match = new CompletedMatchesModel();
        match.setMatchName("1st ODI");
        match.setTeam1("India");
        match.setTeam2("Australia");

        UpcomingMatchesSlcActivity activity = Robolectric.buildActivity(UpcomingMatchesSlcActivity.class,
                new Intent().putExtra(Constants.modelKey, match)).setup().get();

        assertEquals("India vs Australia", ((TextView) activity.findViewById(R.id.tvMainTitle)).getText().toString());
        // The store is read right after setup and before any tap, so the activity must save the
        // match while it starts.
        assertEquals("1st ODI", MatchDataStore.getMatchModel().getMatchName());
        assertEquals("Australia", MatchDataStore.getMatchModel().getTeam2());
        activity.findViewById(R.id.btnMatchDetails).performClick();
        assertEquals(MatchDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnExpertTeam).performClick();
        assertEquals(ExpertTeamActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
