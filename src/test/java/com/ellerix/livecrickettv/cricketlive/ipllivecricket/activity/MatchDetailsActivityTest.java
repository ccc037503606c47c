/*
 * Checks the match details screen, which takes its match from MatchDataStore rather than from its
 * intent. launchWith stores a Gson-built model and only then builds the activity. The tests read
 * back the header texts and the two team player lists, and expect the player block to show only
 * when both lists have entries.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailsActivityTest {

    private static MatchDetailsActivity launchWith(String matchJson) {
        // The selected match is stored before setup() runs the activity's creation; the store is
        // the only place the test gives the activity its data.
        MatchDataStore.setSelectedMatch(new Gson().fromJson(matchJson, CompletedMatchesModel.class));
        return Robolectric.buildActivity(MatchDetailsActivity.class).setup().get();
    }

    private static String text(MatchDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String firstRow(RecyclerView list) {
        // RecyclerView binds rows only after measure and layout, which the test must run itself.
        // An exact 500×2000 pixel size gives position 0 a view holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPlayerName)).getText().toString();
    }

    @Test
    public void showsTheStoredMatchAndBothPlayerLists() {
        MatchDetailsActivity activity = launchWith("{\"matchName\":\"1st ODI\",\"date\":\"12 Oct 2025\",\"time\":\"14:00\","
                + "\"venue\":\"Wankhede\",\"team1\":\"India\",\"team2\":\"Australia\","
                + "\"team1Player\":[\"A1\",\"A2\"],\"team2Player\":[\"B1\",\"B2\",\"B3\"]}");

        // Joins the six header texts with "|", so one assertion covers them all and a mismatch
        // shows which field moved.
        assertEquals("1st ODI|12 Oct 2025|14:00|Wankhede|India|Australia", text(activity, R.id.tvMatchName) + "|" + text(activity, R.id.tvDate)
                + "|" + text(activity, R.id.tvTime) + "|" + text(activity, R.id.tvVenue) + "|" + text(activity, R.id.tvTeam1) + "|" + text(activity, R.id.tvTeam2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTeamPlayersName).getVisibility());
        RecyclerView team1 = activity.findViewById(R.id.rvTeamMemberName1);
        RecyclerView team2 = activity.findViewById(R.id.rvTeamMemberName2);
        // The item counts follow the JSON arrays: two names for team 1 and three for team 2.
        assertEquals(2, team1.getAdapter().getItemCount());
        assertEquals(3, team2.getAdapter().getItemCount());
        assertEquals("A1", firstRow(team1));
        assertEquals("B1", firstRow(team2));
    }

    @Test
    public void playerBlockIsHiddenWhenEitherListIsEmpty() {
        // Each string leaves one side empty. The list string is passed as the assertion message,
        // so a failure shows which case broke.
        for (String lists : new String[]{"\"team1Player\":[],\"team2Player\":[\"B1\"]", "\"team1Player\":[\"A1\"],\"team2Player\":[]"}) {
            MatchDetailsActivity activity = launchWith("{\"matchName\":\"M\"," + lists + "}");

            assertEquals(lists, View.GONE, activity.findViewById(R.id.llTeamPlayersName).getVisibility());
        }
    }
}
