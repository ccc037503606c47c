/*
 * Robolectric tests for the screen that loads two team images from the selected match and opens a
 * detail screen for either team. matchWithImages writes real PNGs of chosen sizes into the folder
 * returned by TestBackend.serve and stores their URLs in the match. The tests store that match in
 * MatchDataStore before building the activity, wait for both bitmaps and for the progress dialog
 * to close, and only then click the tiles. The two images have different shapes, such as 7:5 and
 * 9:3, so waitForImage can tell which image landed in which view.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExpertTeamActivityTest {

    /** A match whose img1/img2 name PNGs of the given sizes, written to the served images folder. */
    static CompletedMatchesModel matchWithImages(int w1, int h1, int w2, int h2) throws Exception {
        // The served match list is empty; only the images folder under the served directory
        // matters here, and mkdirs creates it so ImageIO.write has a place to write.
        File images = new File(TestBackend.serve("{\"matches\":[]}"), "images");
        images.mkdirs();
        CompletedMatchesModel match = new CompletedMatchesModel();
        match.setTeam1("India");
        match.setTeam2("Australia");
        // The singleton list is wrapped in an ArrayList so the lists are mutable, and a test can
        // later swap img2 for a different URL.
        match.img1 = new ArrayList<>(Collections.singletonList(png(images, w1, h1)));
        match.img2 = new ArrayList<>(Collections.singletonList(png(images, w2, h2)));
        return match;
    }

    private static String png(File images, int w, int h) throws Exception {
        // Putting the size in the file name keeps images of different sizes from overwriting each
        // other; for example, 7 by 5 becomes team-7x5.png.
        String name = "team-" + w + "x" + h + ".png";
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", new File(images, name));
        // The URL is the base-URL system property plus images/ and the file name, so it points at
        // the file just written.
        return System.getProperty("api_keys.getBaseURL") + "images/" + name;
    }

    /** Waits until the view shows a bitmap of the given shape (w:h), not the placeholder. */
    static void waitForImage(ImageView view, int w, int h) {
        TestBackend.waitFor(() -> {
            Drawable d = view.getDrawable();
            Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
            // The shape is compared by cross-multiplying, so a scaled bitmap still matches and no
            // integer division is needed; for example, a 14x10 bitmap against 7:5 gives 14*5 = 70
            // and 10*7 = 70.
            return b != null && b.getWidth() * h == b.getHeight() * w;
        });
    }

    @Test
    public void loadsBothTeamImagesAndATileOpensThatTeam() throws Exception {
        MatchDataStore.setSelectedMatch(matchWithImages(7, 5, 9, 3));

        ExpertTeamActivity activity = Robolectric.buildActivity(ExpertTeamActivity.class).setup().get();
        ImageView team1 = activity.findViewById(R.id.ivTeam1);
        ImageView team2 = activity.findViewById(R.id.ivTeam2);
        // The images may arrive during setup (Glide caches), so only their arrival is waited for.
        Dialog progress = ShadowDialog.getLatestDialog();

        waitForImage(team1, 7, 5);
        waitForImage(team2, 9, 3);
        // The progress dialog must close once both images have loaded.
        TestBackend.waitFor(() -> !progress.isShowing());

        activity.findViewById(R.id.rlTeam1).performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpertTeamImgActivity.class.getName(), first.getComponent().getClassName());
        // Tile one starts the detail screen with fromKey "1", and tile two with "2".
        assertEquals("1", first.getStringExtra(Constants.fromKey));
        activity.findViewById(R.id.rlTeam2).performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra(Constants.fromKey));
    }

    @Test
    public void progressClosesWithNoStoredMatchOrWhenTeamTwosImageFails() throws Exception {
        Robolectric.buildActivity(ExpertTeamActivity.class).setup();
        // With no match stored, the progress dialog is already closed when setup returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        CompletedMatchesModel match = matchWithImages(7, 5, 9, 3);
        // img2 now points at a file that was never written, so team two's load fails, and the
        // progress dialog must still close.
        match.img2 = new ArrayList<>(Collections.singletonList(System.getProperty("api_keys.getBaseURL") + "images/missing.png"));
        MatchDataStore.setSelectedMatch(match);
        Robolectric.buildActivity(ExpertTeamActivity.class).setup();
        Dialog progress = ShadowDialog.getLatestDialog();
        TestBackend.waitFor(() -> !progress.isShowing());
    }
}
