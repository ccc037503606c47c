/*
 * The tests check CompletedMatchesActivity with a series passed in its intent, so no backend
 * answer is needed to fill the list. The first test expects an ad row ahead of the two matches,
 * each match's fields bound to its row, and a tap to open CompletedScoreCardDetailActivity with
 * the tapped match. The second test expects an empty match list to show the no-data text in place
 * of the list.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter.MatchesAdapter;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletedMatchesActivityTest {

    /**
     * The series is built by Gson from JSON shaped like the backend's and put under
     * Constants.modelKey as a Serializable extra, which the activity reads during setup.
     */
    private static CompletedMatchesActivity launch(String seriesJson) {
        CompletedMatchDataModel series = new Gson().fromJson(seriesJson, CompletedMatchDataModel.class);
        Intent intent = new Intent().putExtra(Constants.modelKey, series);
        return Robolectric.buildActivity(CompletedMatchesActivity.class, intent).setup().get();
    }

    @Test
    public void seriesMatchesAreListedWithAnAdRowAndATapOpensTheScoreCard() {
        // The two matches name their teams with different keys, team1/team2 and t1Name/t2Name. The
        // row assertions below read only the second match, whose team names come from t1Name and
        // t2Name.
        CompletedMatchesActivity activity = launch("{\"title\":\"Cup\",\"match\":["
                + "{\"id\":301,\"matchName\":\"Final\",\"status\":\"COMPLETED\",\"team1\":\"India\",\"team2\":\"England\"},"
                + "{\"id\":302,\"matchName\":\"Match 1\",\"status\":\"COMPLETED\",\"t1Name\":\"England\",\"t2Name\":\"Australia\"}]}");

        assertEquals(activity.getString(R.string.completes_matches), ((TextView) activity.findViewById(R.id.tvMainTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoDataFound).getVisibility());
        RecyclerView rv = activity.findViewById(R.id.rvLiveMatches);
        // The list is measured and laid out by hand because holders exist only for rows laid out,
        // and 4000 pixels fits all three.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        // Two matches plus one ad row at position 0 put the second match at position 2.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(rv.findViewHolderForAdapterPosition(0) instanceof MatchesAdapter.AdViewHolder);
        MatchesAdapter.MatchViewHolder second = (MatchesAdapter.MatchViewHolder) rv.findViewHolderForAdapterPosition(2);
        assertEquals("Match 1", second.tvMatchName.getText().toString());
        assertEquals("Australia", second.tvTeam2.getText().toString());

        second.itemView.performClick();
        // nextStarted keeps idling the main looper until a start is recorded, so a start posted
        // after the click is caught too.
        Intent next = TestBackend.nextStarted(activity);
        assertEquals(CompletedScoreCardDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra must be the tapped match itself, identified by id 302.
        assertEquals(Integer.valueOf(302), ((CompletedMatchesModel) next.getSerializableExtra(Constants.modelKey)).getId());
    }

    @Test
    public void seriesWithoutMatchesShowsTheNoDataText() {
        // An empty match array, as opposed to a missing one, must still take the no-data path.
        CompletedMatchesActivity activity = launch("{\"title\":\"Cup\",\"match\":[]}");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoDataFound).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvLiveMatches).getVisibility());
    }
}
