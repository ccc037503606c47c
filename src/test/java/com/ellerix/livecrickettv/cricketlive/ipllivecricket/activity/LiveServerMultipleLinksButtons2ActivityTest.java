/*
 * Robolectric tests for the screen whose link buttons open a live stream for one match. Only the
 * match id is passed in the intent, and the screen looks that id up in the served data. A video id
 * V opens the Vimeo player, a valid web link W opens the WebView, and either way the T value goes
 * along inside a LiveMatchIDModel. An unusable link or a match without live data shows an alert
 * instead; pressing OK keeps the screen open for a bad link and finishes it when there is no live
 * data.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LiveMatchIDModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveServerMultipleLinksButtons2ActivityTest {

    /**
     * One match per case: 201 has only V, 202 a valid W, 203 a W that isn't a URL, 204 no live
     * object, and 205 both V and W.
     */
    private static final String DATA = "{\"matches\":["
            + "{\"id\":201,\"status\":\"IN_PROGRESS\",\"live\":{\"V\":123456789,\"T\":90}},"
            + "{\"id\":202,\"status\":\"IN_PROGRESS\",\"live\":{\"W\":\"https://example.com/live/202\",\"T\":60}},"
            + "{\"id\":203,\"status\":\"IN_PROGRESS\",\"live\":{\"W\":\"not a link\",\"T\":60}},"
            + "{\"id\":204,\"status\":\"IN_PROGRESS\"},"
            + "{\"id\":205,\"status\":\"IN_PROGRESS\",\"live\":{\"V\":555,\"W\":\"https://example.com/live/205\",\"T\":30}}]}";

    private static LiveServerMultipleLinksButtons2Activity open(int matchId) {
        // Only the id is sent, so V, W and T can come only from the served data.
        CompletedMatchesModel match = new Gson().fromJson("{\"id\":" + matchId + "}", CompletedMatchesModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveServerMultipleLinksButtons2Activity.class)
                .putExtra(Constants.modelKey, match);
        return Robolectric.buildActivity(LiveServerMultipleLinksButtons2Activity.class, intent).setup().get();
    }

    /** Waits for the alert (not the progress dialog), checks its message and presses OK. */
    private static void pressOkOnAlert(String message) {
        // ProgressDialog is a subclass of AlertDialog, so the latest alert can be the progress
        // dialog; the wait skips it until the real alert appears.
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the OK click posted, such as dismissing the dialog or
        // finishing the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linkButtonsOpenThePlayerTheWebPageOrADialog() {
        TestBackend.serve(DATA);

        LiveServerMultipleLinksButtons2Activity video = open(201);
        video.findViewById(R.id.btnLink1).performClick();
        Intent player = TestBackend.nextStarted(video);
        assertEquals(LiveVimeoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The video id arrives as a long extra, and T (90) arrives in the model.
        assertEquals(123456789L, player.getLongExtra("VideoId", 0));
        assertEquals(Integer.valueOf(90), ((LiveMatchIDModel) player.getSerializableExtra("liveMatchIDModel")).getT());

        LiveServerMultipleLinksButtons2Activity web = open(202);
        web.findViewById(R.id.btnLink2).performClick();
        Intent page = TestBackend.nextStarted(web);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/live/202", page.getStringExtra("linkURL"));
        assertEquals(Integer.valueOf(60), ((LiveMatchIDModel) page.getSerializableExtra("liveMatchIDModel")).getT());

        LiveServerMultipleLinksButtons2Activity badLink = open(203);
        badLink.findViewById(R.id.btnLink3).performClick();
        pressOkOnAlert(badLink.getString(R.string.alert_));
        // A link that isn't a URL starts nothing, and after OK the screen stays open.
        assertNull(shadowOf(badLink).getNextStartedActivity());
        assertFalse(badLink.isFinishing());

        // The reset clears the alert left by match 203, so pressOkOnAlert waits for the new one.
        ShadowAlertDialog.reset();
        LiveServerMultipleLinksButtons2Activity noLive = open(204);
        noLive.findViewById(R.id.btnLink1).performClick();
        pressOkOnAlert(noLive.getString(R.string.alert_));
        assertNull(shadowOf(noLive).getNextStartedActivity());
        // With no live data at all, pressing OK finishes the screen.
        assertTrue(noLive.isFinishing());
    }

    @Test
    public void aVideoIdWinsOverAWebLink() {
        TestBackend.serve(DATA);

        LiveServerMultipleLinksButtons2Activity both = open(205);
        both.findViewById(R.id.btnLink1).performClick();
        Intent player = TestBackend.nextStarted(both);

        assertEquals(LiveVimeoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Match 205 has both V and W, and the player opens with V (555) instead of the web page.
        assertEquals(555L, player.getLongExtra("VideoId", 0));
    }
}
