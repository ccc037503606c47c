/*
 * Tests the upcoming matches list, which TestBackend feeds. The screen keeps only UPCOMING matches
 * and inserts ad rows among them. It shows a no-data text when nothing is left or the answer
 * fails. A tapped row opens the match's option screen with that match as an extra, and the stored
 * ad count decides when a tap goes through an interstitial first.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchesActivityTest {

    /** Nine upcoming matches M1..M9, plus a live and a completed one the list must leave out. */
    private static String nineMatches() {
        StringBuilder json = new StringBuilder("{\"matches\":[");
        for (int i = 1; i <= 9; i++) {
            // Match i gets id i, name Mi and teams Ai and Bi, so M6 later carries team1 A6.
            json.append("{\"id\":").append(i).append(",\"matchName\":\"M").append(i)
                    .append("\",\"status\":\"UPCOMING\",\"team1\":\"A").append(i).append("\",\"team2\":\"B").append(i).append("\"},");
        }
        return json.append("{\"id\":20,\"matchName\":\"Live\",\"status\":\"IN_PROGRESS\"},")
                .append("{\"id\":30,\"matchName\":\"Done\",\"status\":\"COMPLETED\"}]}").toString();
    }

    private static UpcomingMatchesActivity launch() {
        return Robolectric.buildActivity(UpcomingMatchesActivity.class, new Intent()).setup().get();
    }

    private static void tap(RecyclerView list, int position) {
        // A tall exact size lays the rows out, so the positions tapped below have bound view
        // holders to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void listsUpcomingMatchesWithAdRowsAndATapOpensThatMatch() {
        MatchDataStore.saveConfig(new Gson().fromJson(TestBackend.config("G", true, 2), AdvertiseNewModel.class));
        MatchDataStore.saveLong(Constants.advertiseCountKey, 2);
        TestBackend.serve(nineMatches());

        UpcomingMatchesActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.rvLiveMatches);
        // The list gets its adapter only after the served answer is handled, so the test waits for
        // it before reading anything.
        TestBackend.waitFor(() -> list.getAdapter() != null);

        assertEquals(activity.getString(R.string.upcoming_matches), ((TextView) activity.findViewById(R.id.tvMainTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoDataFound).getVisibility());
        // Nine upcoming matches plus three ad rows make 12; the live and completed entries are
        // dropped.
        assertEquals(12, list.getAdapter().getItemCount());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            CompletedMatchesModel row = activity.matches.get(i);
            // Ad rows are the entries whose type is "1"; the test reads the activity's matches
            // list directly.
            rows.append("1".equals(row.getType()) ? "ad" : row.getMatchName()).append(' ');
        }
        // An ad row comes first and then before every group of four matches: positions 0, 5 and 10
        // are ads, so nine matches need three.
        assertEquals("ad M1 M2 M3 M4 ad M5 M6 M7 M8 ad M9 ", rows.toString());

        tap(list, 1);                       // first tap: straight on
        Intent first = TestBackend.nextStarted(activity);
        assertEquals(UpcomingMatchesSlcActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("M1", ((CompletedMatchesModel) first.getSerializableExtra(Constants.modelKey)).getMatchName());
        // Position 7 is M6: 0 is an ad, 1–4 are M1–M4, 5 is an ad, 6 is M5 and 7 is M6.
        tap(list, 7);                       // second tap (C = 2): through the interstitial
        CompletedMatchesModel second = (CompletedMatchesModel) TestBackend.nextStarted(activity).getSerializableExtra(Constants.modelKey);
        assertNotNull(second);
        assertEquals("M6", second.getMatchName());
        assertEquals("A6", second.getTeam1());
    }

    @Test
    public void emptyListOrFailingAnswerShowsNoDataText() {
        // A list holding only a completed match filters to nothing, and "not json" cannot be
        // parsed; both must end in the no-data text with the list hidden.
        for (String data : new String[]{"{\"matches\":[{\"id\":30,\"status\":\"COMPLETED\"}]}", "not json"}) {
            TestBackend.serve(data);
            UpcomingMatchesActivity activity = launch();
            TestBackend.waitFor(() -> activity.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);

            assertEquals(data, View.GONE, activity.findViewById(R.id.rvLiveMatches).getVisibility());
        }
    }
}
