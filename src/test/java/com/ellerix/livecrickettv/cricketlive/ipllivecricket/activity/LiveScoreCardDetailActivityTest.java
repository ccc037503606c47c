/*
 * Robolectric tests for the live score card screen. The header shows the short names, each innings
 * appears as runs/wickets (overs), the match description is shown, and a pager holds one page per
 * innings, switched by two team tabs. open builds one match from a format template, serves it and
 * also passes it as the modelKey extra. It then waits for the pager adapter, lays out the pager
 * and drains the main looper, so the page fragments have views before any assertion. A test about
 * the tabs checks that the selected tab turns white on dark green and the other turns black on
 * light green.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreCardDetailActivityTest {

    /**
     * %d is the id, the first %s is the description and the second %s is the innings array body;
     * the description goes in unescaped, so it must not contain quotes.
     */
    private static final String MATCH = "{\"id\":%d,\"status\":\"IN_PROGRESS\",\"t1Name\":\"South Africa\",\"t2Name\":\"Pakistan\","
            + "\"t1ShortName\":\"SA\",\"t2ShortName\":\"PAK\",\"description\":\"%s\",\"innings\":[%s]}";

    /** Opens the screen for the match as the list hands it over and waits for the pager's pages. */
    private static LiveScoreCardDetailActivity open(int id, String description, String innings) {
        String match = String.format(MATCH, id, description, innings);
        TestBackend.serve("{\"matches\":[" + match + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveScoreCardDetailActivity.class)
                .putExtra(Constants.modelKey, new Gson().fromJson(match, CompletedMatchesModel.class));
        LiveScoreCardDetailActivity activity = Robolectric.buildActivity(LiveScoreCardDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpScorecard);
        // The pager adapter is set only after loading, so it is waited for first.
        TestBackend.waitFor(() -> pager.getAdapter() != null);
        // Measuring and laying out the pager, then idling the main looper, lets the pending
        // fragment work run so page views exist.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1500);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(LiveScoreCardDetailActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The page fragment shown at position (the pager's fragments are added in position order). */
    private static View page(LiveScoreCardDetailActivity activity, int position) {
        // This relies on the pager's fragments being in position order in the fragment manager's
        // list.
        return activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    @Test
    public void showsBothInningsScoresAndTabsMoveThePager() {
        LiveScoreCardDetailActivity activity = open(201, "Pakistan need 40 runs.",
                "{\"status\":\"South Africa\",\"runs\":180,\"wickets\":5,\"overs\":\"20.0\"},"
                        + "{\"status\":\"Pakistan\",\"runs\":141,\"wickets\":3,\"overs\":\"15.2\"}");

        // The title is built from the short names as "t1 vs t2".
        assertEquals("SA vs PAK", text(activity, R.id.tvMainTitle));
        // Score format example: 180 runs, 5 wickets and 20.0 overs give 180/5 (20.0).
        assertEquals("180/5 (20.0)", text(activity, R.id.tvTotalScoreData));
        assertEquals("141/3 (15.2)", text(activity, R.id.tvTotalScoreData2));
        assertEquals("Pakistan need 40 runs.", text(activity, R.id.tvDescription));
        ViewPager pager = activity.findViewById(R.id.vpScorecard);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("South Africa", text(page(activity, 0), R.id.tvInningsStatus));
        assertEquals("141/3 (15.2)", text(page(activity, 1), R.id.tvInningsScore));

        int white = ContextCompat.getColor(activity, R.color.white);
        int black = ContextCompat.getColor(activity, R.color.black);
        TextView tab1 = activity.findViewById(R.id.tvMatchTeam1);
        TextView tab2 = activity.findViewById(R.id.tvMatchTeam2);
        // Tapping tab two moves the pager to page 1 and swaps the colors; the backgrounds are
        // ColorDrawables, so their colors can be read directly.
        activity.findViewById(R.id.llMatchTeam2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(white, tab2.getCurrentTextColor());
        assertEquals(black, tab1.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.dark_green), ((ColorDrawable) tab2.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.light_green_green), ((ColorDrawable) tab1.getBackground()).getColor());
        activity.findViewById(R.id.llMatchTeam1).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(white, tab1.getCurrentTextColor());
        assertEquals(black, tab2.getCurrentTextColor());
    }

    @Test
    public void anInningsWithoutStatusLeavesItsScoreAndPageEmpty() {
        LiveScoreCardDetailActivity activity = open(202, "South Africa chose to bat.",
                "{\"status\":\"South Africa\",\"runs\":96,\"wickets\":2,\"overs\":\"11.4\"},"
                        + "{\"status\":\"\",\"runs\":0,\"wickets\":0,\"overs\":\"0.0\"}");

        assertEquals("96/2 (11.4)", text(activity, R.id.tvTotalScoreData));
        // An innings whose status is empty leaves its header score blank but still gets its own
        // page.
        assertEquals("", text(activity, R.id.tvTotalScoreData2));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vpScorecard)).getAdapter().getCount());
        assertEquals("96/2 (11.4)", text(page(activity, 0), R.id.tvInningsScore));
        // On that empty innings' page, the status view is hidden.
        assertEquals(View.GONE, page(activity, 1).findViewById(R.id.tvInningsStatus).getVisibility());
    }
}
