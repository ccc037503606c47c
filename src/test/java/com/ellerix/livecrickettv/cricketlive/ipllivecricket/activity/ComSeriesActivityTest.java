/*
 * The tests drive ComSeriesActivity against the stub backend. Each test writes a data file of
 * matches, launches the activity, and then waits on the main looper for the list or the no-data
 * text. The first test checks that only COMPLETED matches are grouped into series, in first-seen
 * order, with ad rows placed among them, and that a tap passes the series with all its matches to
 * CompletedMatchesActivity. The second checks that a file with no completed match and a file that
 * is not JSON both end in the no-data text.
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
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter.SeriesAdapter;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComSeriesActivityTest {

    /**
     * The id doubles as seriesId, so matches 11 and 20 have different seriesIds yet both name
     * "Series 1". Since the test expects them in one series, grouping is by series name.
     */
    private static String match(int id, String status, String series) {
        return "{\"id\":" + id + ",\"matchName\":\"Match " + id + "\",\"status\":\"" + status + "\",\"series\":\"" + series
                + "\",\"seriesId\":" + id + ",\"t1ShortName\":\"A\",\"t2ShortName\":\"B\"}";
    }

    /**
     * setup() takes the activity through create, start and resume, so its first request to the
     * backend is already under way on return.
     */
    private static ComSeriesActivity launch() {
        return Robolectric.buildActivity(ComSeriesActivity.class, new Intent()).setup().get();
    }

    /**
     * A RecyclerView only creates holders for rows it has laid out. The 20000-pixel height gives
     * room for all eight rows, so findViewHolderForAdapterPosition does not return null for a
     * later row.
     */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void completedSeriesAreListedWithAdRowsAndATapOpensTheirMatches() {
        // One UPCOMING match comes first and must be left out. It is followed by six completed
        // series and, at the end, a second match of Series 1.
        StringBuilder data = new StringBuilder("{\"matches\":[" + match(1, "UPCOMING", "Elsewhere"));
        for (int i = 1; i <= 6; i++) {
            data.append(',').append(match(10 + i, "COMPLETED", "Series " + i));
        }
        data.append(',').append(match(20, "COMPLETED", "Series 1"));
        TestBackend.serve(data.append("]}").toString());

        ComSeriesActivity activity = launch();
        assertEquals(activity.getString(R.string.leagues), ((TextView) activity.findViewById(R.id.tvMainTitle)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rvLiveMatches);
        // The adapter is set only once the backend's answer has been posted to the main looper.
        TestBackend.waitFor(() -> rv.getAdapter() != null);

        // Six series plus two ad rows make 8. The expected array puts the ads at positions 0 and
        // 5: one before the series and one after the first four.
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoDataFound).getVisibility());
        String[] expected = {null, "Series 1", "Series 2", "Series 3", "Series 4", null, "Series 5", "Series 6"};
        for (int i = 0; i < expected.length; i++) {
            RecyclerView.ViewHolder holder = row(rv, i);
            if (expected[i] == null) {
                assertTrue(holder instanceof MatchesAdapter.AdViewHolder);
            } else {
                assertEquals(expected[i], ((SeriesAdapter.SeriesViewHolder) holder).tvSeriesTitle.getText().toString());
            }
        }

        // Row 1 is Series 1, the first series after the leading ad.
        row(rv, 1).itemView.performClick();
        Intent next = TestBackend.nextStarted(activity);
        assertEquals(CompletedMatchesActivity.class.getName(), next.getComponent().getClassName());
        CompletedMatchDataModel series = (CompletedMatchDataModel) next.getSerializableExtra(Constants.modelKey);
        assertEquals("Series 1", series.getTitle());
        // Series 1 holds match 11 and match 20 in data-file order, so 20 is second.
        assertEquals(2, series.getMatch().size());
        assertEquals(Integer.valueOf(20), series.getMatch().get(1).getId());
    }

    @Test
    public void noDataTextWithoutCompletedSeriesAndOnAnErrorAnswer() {
        // Each pass rewrites the file on the same server and launches a new activity. The first
        // pass serves only an in-progress match, and the second serves text that Gson cannot
        // parse.
        for (String data : new String[]{"{\"matches\":[" + match(1, "IN_PROGRESS", "Live") + "]}", "not a data file"}) {
            TestBackend.serve(data);
            ComSeriesActivity activity = launch();
            TestBackend.waitFor(() -> activity.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.rvLiveMatches).getVisibility());
        }
    }
}
