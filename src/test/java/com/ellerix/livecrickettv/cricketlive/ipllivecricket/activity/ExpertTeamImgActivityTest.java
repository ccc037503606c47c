/*
 * Robolectric tests for the screen that shows one team's image, chosen by the fromKey extra, under
 * a fixed title. They reuse matchWithImages and waitForImage from ExpertTeamActivityTest, and they
 * also cover opening the screen with no stored match.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpertTeamImgActivityTest {

    @Test
    public void showsTheChosenTeamsImageUnderItsTitle() throws Exception {
        // The two images have different shapes (12:34 and 20:10), so seeing the 20:10 bitmap
        // proves that fromKey "2" picked img2.
        MatchDataStore.setSelectedMatch(ExpertTeamActivityTest.matchWithImages(12, 34, 20, 10));

        ExpertTeamImgActivity activity = Robolectric.buildActivity(ExpertTeamImgActivity.class,
                new Intent().putExtra(Constants.fromKey, "2")).setup().get();
        ImageView image = activity.findViewById(R.id.ivPredictionImg);
        ExpertTeamActivityTest.waitForImage(image, 20, 10);

        assertEquals(activity.getString(R.string.view_full_team), ((TextView) activity.findViewById(R.id.tvMainTitle)).getText().toString());
    }

    @Test
    public void opensWithNoStoredMatch() {
        ExpertTeamImgActivity activity = Robolectric.buildActivity(ExpertTeamImgActivity.class,
                new Intent().putExtra(Constants.fromKey, "1")).setup().get();
        // The title is set even when no match is stored and there is no image to load.
        assertEquals(activity.getString(R.string.view_full_team), ((TextView) activity.findViewById(R.id.tvMainTitle)).getText().toString());
    }
}
