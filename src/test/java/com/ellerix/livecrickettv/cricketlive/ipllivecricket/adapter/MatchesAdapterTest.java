/*
 * Checks that MatchesAdapter handles its two row kinds, ad rows and match rows. Holders are bound
 * directly, and a real RecyclerView is also laid out. Rows come from JSON through Gson, so fields
 * left out of the JSON keep their defaults. The first test checks the view types, the bound texts
 * (including the t1Name/t2Name fallback) and the ad-row visibility before and after an ad config
 * is saved in MatchDataStore. The second checks that a tap reports its position in the full list,
 * ad rows included.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchesAdapterTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity and an
     * empty clicks list.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> clicks = new ArrayList<>();

    private static CompletedMatchesModel row(String json) {
        return new Gson().fromJson(json, CompletedMatchesModel.class);
    }

    /** An ad row, a match with team1/team2, a match with only t1Name/t2Name, another ad row, a match. */
    private MatchesAdapter adapter() {
        ArrayList<CompletedMatchesModel> rows = new ArrayList<>();
        rows.add(row("{\"type\":\"1\"}"));
        rows.add(row("{\"matchName\":\"1st ODI\",\"team1\":\"India\",\"team2\":\"Australia\",\"t1Name\":\"IND\",\"t2Name\":\"AUS\","
                + "\"date\":\"12 Oct 2025\",\"time\":\"14:00\",\"status\":\"UPCOMING\"}"));
        // team1 is left out and team2 is empty, so this row checks that t1Name and t2Name are
        // shown instead.
        rows.add(row("{\"matchName\":\"2nd ODI\",\"team2\":\"\",\"t1Name\":\"England\",\"t2Name\":\"New Zealand\"}"));
        rows.add(row("{\"type\":\"1\"}"));
        rows.add(row("{\"matchName\":\"3rd ODI\"}"));
        RecyclerView list = new RecyclerView(activity);
        // The listener records each tap as key@position. The RecyclerView is handed in so that the
        // second test can take it back from adapter.recyclerView.
        return new MatchesAdapter(activity, rows, (key, position) -> clicks.add(key + "@" + position), list);
    }

    private static RecyclerView.ViewHolder bound(MatchesAdapter adapter, int position) {
        // Creates a holder for the view type of the position, with a bare FrameLayout as parent,
        // and binds it without any RecyclerView layout pass.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void adSlotsAndMatchRowsShowTheirOwnContent() {
        MatchesAdapter adapter = adapter();
        // Rows with "type":"1" get view type 1 and every other row gets 0, so positions 0 and 3
        // are the ad rows.
        assertEquals("1 0 0 1 0", adapter.getItemViewType(0) + " " + adapter.getItemViewType(1) + " " + adapter.getItemViewType(2)
                + " " + adapter.getItemViewType(3) + " " + adapter.getItemViewType(4));

        MatchesAdapter.MatchViewHolder full = (MatchesAdapter.MatchViewHolder) bound(adapter, 1);
        assertEquals("1st ODI|India|Australia|12 Oct 2025|14:00|UPCOMING", full.tvMatchName.getText() + "|" + full.tvTeam1.getText() + "|"
                + full.tvTeam2.getText() + "|" + full.tvDate.getText() + "|" + full.tvTime.getText() + "|" + full.tvStatus.getText());
        MatchesAdapter.MatchViewHolder fallback = (MatchesAdapter.MatchViewHolder) bound(adapter, 2);
        assertEquals("England|New Zealand", fallback.tvTeam1.getText() + "|" + fallback.tvTeam2.getText());

        // No config has been saved yet, so the ad row hides both its label and its container.
        MatchesAdapter.AdViewHolder noAds = (MatchesAdapter.AdViewHolder) bound(adapter, 0);
        assertEquals(View.GONE, noAds.tvNativeAd.getVisibility());
        assertEquals(View.GONE, noAds.nativeAdContainer.getVisibility());
        MatchDataStore.saveConfig(new Gson().fromJson(TestBackend.config("G", true, 2), AdvertiseNewModel.class));
        // A fresh holder at position 3 is bound after the config is saved. The label now shows
        // while the container stays hidden.
        MatchesAdapter.AdViewHolder noFill = (MatchesAdapter.AdViewHolder) bound(adapter, 3);
        assertEquals(View.VISIBLE, noFill.tvNativeAd.getVisibility());
        assertEquals(View.GONE, noFill.nativeAdContainer.getVisibility());
    }

    @Test
    public void aTapReportsTheMatchRowsPositionInTheListWithAdRows() {
        MatchesAdapter adapter = adapter();
        RecyclerView list = adapter.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A 5000 px height leaves room to lay out all five rows. findViewHolderForAdapterPosition
        // returns null for any row that has no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);

        // The tap on ad row 3 reports nothing. The tap on match row 4 reports 4, its place among
        // all rows, and not 2, its place among the match rows alone.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        list.findViewHolderForAdapterPosition(4).itemView.performClick();

        assertEquals("[" + Constants.itemClickKey + "@4]", clicks.toString());
        // Index 4 of adapter.matches is the 3rd ODI row, so the reported position indexes the list
        // that still holds the ad rows.
        assertEquals("3rd ODI", adapter.matches.get(4).getMatchName());
        assertEquals("3rd ODI", ((TextView) list.findViewHolderForAdapterPosition(4).itemView
                .findViewById(com.ellerix.livecrickettv.cricketlive.ipllivecricket.R.id.tvMatchName)).getText().toString());
    }
}
