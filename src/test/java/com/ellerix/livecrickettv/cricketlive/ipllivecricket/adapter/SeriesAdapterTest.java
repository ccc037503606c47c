/*
 * Runs ComSeriesActivity against TestBackend, serving one completed match after an ad config has
 * been saved. It checks that the list starts with an ad row whose label shows, whose container and
 * placeholder stay hidden and whose tap starts nothing, and that the series row titled "Cup"
 * follows it.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity.ComSeriesActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeriesAdapterTest {

    @Test
    public void withAdsOnAnUnfilledAdRowShowsItsLabelAndTakesNoTap() {
        // The config is saved before the activity is built, so it is already stored when setup
        // runs.
        MatchDataStore.saveConfig(new Gson().fromJson(TestBackend.config("G", false, 3), AdvertiseNewModel.class));
        TestBackend.serve("{\"matches\":[{\"id\":1,\"status\":\"COMPLETED\",\"series\":\"Cup\",\"seriesId\":1}]}");
        ComSeriesActivity activity = Robolectric.buildActivity(ComSeriesActivity.class, new Intent()).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvLiveMatches);
        // The list data arrives from the served JSON after setup returns, so the test polls until
        // the adapter is set.
        TestBackend.waitFor(() -> rv.getAdapter() != null);
        // Without measure and layout no view holders exist, and findViewHolderForAdapterPosition
        // would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);

        MatchesAdapter.AdViewHolder ad = (MatchesAdapter.AdViewHolder) rv.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, ad.tvNativeAd.getVisibility());
        assertEquals(View.GONE, ad.nativeAdContainer.getVisibility());
        assertEquals(View.GONE, ad.flPlaceholder.getVisibility());
        ad.itemView.performClick();
        // A null next started activity means the tap on the ad row opened no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Cup", ((SeriesAdapter.SeriesViewHolder) rv.findViewHolderForAdapterPosition(1)).tvSeriesTitle.getText().toString());
    }
}
