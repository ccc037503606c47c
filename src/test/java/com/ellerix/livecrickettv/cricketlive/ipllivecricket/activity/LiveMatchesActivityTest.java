/*
 * Robolectric tests for the live match list. The served JSON is filtered down to IN_PROGRESS
 * matches, ad rows are inserted among them, and a tap opens a screen chosen by the config's live
 * flag. The tests serve match JSON and save a config before building the activity, wait for the
 * adapter, then force a layout so every row has a view holder. The live flag is changed after the
 * list has loaded, which shows the choice is made at tap time.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter.MatchesAdapter;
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
public class LiveMatchesActivityTest {

    private static String match(int id, String status) {
        // Builds one match as JSON; its name is "Match <id>" and its teams are "Team <id>A" and
        // "Team <id>B".
        return "{\"id\":" + id + ",\"matchName\":\"Match " + id + "\",\"status\":\"" + status + "\","
                + "\"t1Name\":\"Team " + id + "A\",\"t2Name\":\"Team " + id + "B\",\"date\":\"10 Oct 2025\",\"time\":\"17:00\"}";
    }

    private static void saveConfig(boolean live) {
        // The config's live flag is set by replacing the text "live":false, so this depends on the
        // exact JSON that TestBackend.config produces.
        String config = TestBackend.config("G", true, 3).replace("\"live\":false", "\"live\":" + live);
        MatchDataStore.saveConfig(new Gson().fromJson(config, AdvertiseNewModel.class));
    }

    private static RecyclerView loadedList(LiveMatchesActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvLiveMatches);
        TestBackend.waitFor(() -> rv.getAdapter() != null);
        // The tall exact height lays out all rows at once; findViewHolderForAdapterPosition
        // returns null for any row that isn't laid out, and tap would then fail.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static Intent tap(LiveMatchesActivity activity, RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsLiveMatchesWithAdRowsAndOpensTheScreenTheConfigNames() {
        // Matches 900 (UPCOMING) and 901 (COMPLETED) must be filtered out, leaving only the six
        // IN_PROGRESS matches.
        StringBuilder matches = new StringBuilder(match(900, "UPCOMING") + "," + match(901, "COMPLETED"));
        for (int id = 1; id <= 6; id++) {
            matches.append(",").append(match(id, "IN_PROGRESS"));
        }
        TestBackend.serve("{\"matches\":[" + matches + "]}");
        saveConfig(false);

        LiveMatchesActivity activity = Robolectric.buildActivity(LiveMatchesActivity.class).setup().get();
        RecyclerView rv = loadedList(activity);

        // six live matches: an ad row before the 1st and the 5th, 8 rows
        assertEquals(8, rv.getAdapter().getItemCount());
        // Position i holds the match with that id, and 0 marks an ad row: positions 0 and 5 are
        // ads, so match 5 sits at position 6.
        int[] expectedIds = {0, 1, 2, 3, 4, 0, 5, 6};
        for (int i = 0; i < expectedIds.length; i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (expectedIds[i] == 0) {
                assertEquals(MatchesAdapter.AdViewHolder.class, holder.getClass());
            } else {
                assertEquals("Match " + expectedIds[i], ((TextView) holder.itemView.findViewById(R.id.tvMatchName)).getText().toString());
            }
        }
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoDataFound).getVisibility());

        // Position 1 is match 1; with live false, a tap opens the score card and passes the match
        // as the modelKey extra.
        Intent scoreCard = tap(activity, rv, 1);
        assertEquals(LiveScoreCardDetailActivity.class.getName(), scoreCard.getComponent().getClassName());
        assertEquals(Integer.valueOf(1), ((CompletedMatchesModel) scoreCard.getSerializableExtra(Constants.modelKey)).getId());

        // The config changes after the list has loaded, and the next tap already follows it;
        // position 7 is match 6.
        saveConfig(true);
        Intent buttons = tap(activity, rv, 7);
        assertEquals(LiveServerandScoreCardButtonsActivity.class.getName(), buttons.getComponent().getClassName());
        assertEquals(Integer.valueOf(6), ((CompletedMatchesModel) buttons.getSerializableExtra(Constants.modelKey)).getId());
    }

    @Test
    public void noLiveMatchShowsTheNoDataText() {
        // Only an UPCOMING match is served, so the filtered list is empty.
        TestBackend.serve("{\"matches\":[" + match(900, "UPCOMING") + "]}");

        LiveMatchesActivity activity = Robolectric.buildActivity(LiveMatchesActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.rvLiveMatches).getVisibility());
        assertEquals(activity.getString(R.string.no_data_found), ((TextView) activity.findViewById(R.id.tvNoDataFound)).getText().toString());
    }
}
