/*
 * The tests check CompletedScoreCardDetailActivity, which gets a match in its intent and also
 * reads the same match from the stub backend. The header text is asserted straight after launch,
 * while the tests wait for the description before checking the scores. The first test also checks
 * the team flags loaded by Glide and that tapping a team switches the ViewPager page and swaps the
 * tab colours. The second test checks that a missing second innings leaves its page and its score
 * empty.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.bumptech.glide.request.Request;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletedScoreCardDetailActivityTest {

    /**
     * Glide keeps the Request of an ImageView target under this view tag, and reading it lets a
     * test see whether a flag load is still running or complete.
     */
    private static final int GLIDE_TAG = com.bumptech.glide.R.id.glide_custom_view_target_tag;
    /**
     * The match JSON is left without its closing brace so each test can append its own innings
     * array and close the object. The two flag names become full URLs in launch.
     */
    private static final String MATCH = "{\"id\":301,\"matchName\":\"Final\",\"status\":\"COMPLETED\",\"series\":\"Cup\",\"seriesId\":1,"
            + "\"t1Name\":\"India\",\"t2Name\":\"England\",\"t1ShortName\":\"IND\",\"t2ShortName\":\"ENG\","
            + "\"t1Flag\":\"flag-blue.png\",\"t2Flag\":\"missing.png\",\"description\":\"India won by 25 runs.\"";

    private static CompletedScoreCardDetailActivity launch(String matchJson) {
        // The property is set by TestBackend.serve, so serve must run before launch; otherwise the
        // URLs begin with "null".
        String base = System.getProperty("api_keys.getBaseURL") + "images/";
        // Both flag names are widened to URLs under the served images folder, so flag 1 can load
        // and flag 2 points at a file that is never created.
        CompletedMatchesModel match = new Gson().fromJson(matchJson.replace("flag-blue.png", base + "flag-blue.png")
                .replace("missing.png", base + "missing.png"), CompletedMatchesModel.class);
        Intent intent = new Intent().putExtra(Constants.modelKey, match);
        return Robolectric.buildActivity(CompletedScoreCardDetailActivity.class, intent).setup().get();
    }

    private static String text(CompletedScoreCardDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The status and score shown on the pager's page at position. */
    private static String page(CompletedScoreCardDetailActivity activity, int position) {
        // instantiateItem gives the fragment the pager adapter holds for that position, so a
        // page's view can be read without swiping, as long as that page has been created.
        View page = ((Fragment) activity.pagerAdapter.instantiateItem(activity.findViewById(R.id.vpScorecard), position)).getView();
        TextView status = page.findViewById(R.id.tvInningsStatus);
        TextView score = page.findViewById(R.id.tvInningsScore);
        // An empty string stands for a page whose status view is hidden, which is how the second
        // test expects a missing innings to look.
        return status.getVisibility() == View.VISIBLE ? status.getText() + " " + score.getText() : "";
    }

    private static ImageView flag(CompletedScoreCardDetailActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static int background(CompletedScoreCardDetailActivity activity, int id) {
        // This assumes each tab's background is a plain ColorDrawable; any other drawable makes
        // the cast throw.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void scoreCardOfTheMatchFillsHeaderScoresAndTabsSwitchPages() throws IOException {
        // The same JSON serves as both the intent's match and the backend's only match, so both
        // sources carry identical innings.
        String json = MATCH + ",\"innings\":[{\"status\":\"India\",\"runs\":287,\"wickets\":6,\"overs\":\"50.0\"},"
                + "{\"status\":\"England\",\"runs\":262,\"wickets\":10,\"overs\":\"48.2\"}]}";
        // serve returns the folder of the data file, and the flag image is copied into its images
        // subfolder so that the first flag URL resolves.
        File dir = TestBackend.serve("{\"matches\":[" + json + "]}");
        new File(dir, "images").mkdirs();
        // The source path is relative to the working directory of the test run.
        Files.copy(Paths.get("stubs/server/images/flag-blue.png"), new File(dir, "images/flag-blue.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);

        CompletedScoreCardDetailActivity activity = launch(json);

        assertEquals("IND vs ENG", text(activity, R.id.tvMainTitle));
        assertEquals("IND", text(activity, R.id.tvTeamName1));
        assertEquals("ENG", text(activity, R.id.tvTeamName2));
        assertEquals("India", text(activity, R.id.tvMatchTeam1));
        assertEquals("England", text(activity, R.id.tvMatchTeam2));
        // A non-empty description is taken as the sign that the backend's answer has been applied,
        // and the score checks below rely on that.
        TestBackend.waitFor(() -> !text(activity, R.id.tvDescription).isEmpty());
        assertEquals("287/6 (50.0)", text(activity, R.id.tvTotalScoreData));
        assertEquals("262/10 (48.2)", text(activity, R.id.tvTotalScoreData2));
        assertEquals("India won by 25 runs.", text(activity, R.id.tvDescription));
        // Page 1 holds the second innings as its status followed by runs/wickets (overs).
        assertEquals("England 262/10 (48.2)", page(activity, 1));

        // the landscape flag replaces the square placeholder; a missing flag leaves the placeholder
        TestBackend.waitFor(() -> !((Request) flag(activity, R.id.ivTeamFlag2).getTag(GLIDE_TAG)).isRunning()
                && ((Request) flag(activity, R.id.ivTeamFlag).getTag(GLIDE_TAG)).isComplete());
        Bitmap flag1 = ((BitmapDrawable) flag(activity, R.id.ivTeamFlag).getDrawable()).getBitmap();
        assertTrue(flag1.getWidth() > flag1.getHeight());
        Bitmap flag2 = ((BitmapDrawable) flag(activity, R.id.ivTeamFlag2).getDrawable()).getBitmap();
        assertEquals(flag2.getWidth(), flag2.getHeight());

        // The current item counts from 0, so page 1 is the second team's innings.
        ViewPager pager = activity.findViewById(R.id.vpScorecard);
        // Tapping the second team's tab moves the pager to page 1 and gives that tab a dark green
        // background with white text, while the other tab gets light green with black text.
        activity.findViewById(R.id.llMatchTeam2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.dark_green), background(activity, R.id.tvMatchTeam2));
        assertEquals(activity.getColor(R.color.white), ((TextView) activity.findViewById(R.id.tvMatchTeam2)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.light_green_green), background(activity, R.id.tvMatchTeam1));
        assertEquals(activity.getColor(R.color.black), ((TextView) activity.findViewById(R.id.tvMatchTeam1)).getCurrentTextColor());
        // Tapping the first tab returns the pager to page 0, and the colours swap back.
        activity.findViewById(R.id.llMatchTeam1).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.dark_green), background(activity, R.id.tvMatchTeam1));
    }

    @Test
    public void missingInningsGiveAnEmptyPageAndScore() {
        // With only the first innings present, the second page and the second header score must
        // both come out empty.
        String json = MATCH + ",\"innings\":[{\"status\":\"India\",\"runs\":287,\"wickets\":6,\"overs\":\"50.0\"}]}";
        TestBackend.serve("{\"matches\":[" + json + "]}");

        CompletedScoreCardDetailActivity activity = launch(json);
        TestBackend.waitFor(() -> !text(activity, R.id.tvDescription).isEmpty());

        assertEquals("India 287/6 (50.0)", page(activity, 0));
        // The page is empty because its status view is hidden for the absent innings.
        assertEquals("", page(activity, 1));
        assertEquals("287/6 (50.0)", text(activity, R.id.tvTotalScoreData));
        assertEquals("", text(activity, R.id.tvTotalScoreData2));
    }
}
