/*
 * Exercises the Vimeo player screen through its WebView. A helper builds the launch intent from a
 * LiveMatchIDModel and an optional VideoId extra. The tests then call the page's JavaScript bridge
 * directly to simulate the player becoming ready, and move the main looper's clock to check the
 * countdown timer and the closing of the screen. Bad or absent input must instead show the generic
 * error dialog and keep the timer hidden.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.view.VimeoPlayerView;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LiveMatchIDModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveVimeoPlayerActivityTest {

    /**
     * Sets the model's v to the video id and its t to the minute count; the VideoId extra is added
     * only when the id is non-null, so a null id leaves both places empty.
     */
    private static LiveVimeoPlayerActivity open(Long videoId, Integer minutes) {
        LiveMatchIDModel live = new LiveMatchIDModel();
        live.setV(videoId);
        live.setT(minutes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVimeoPlayerActivity.class)
                .putExtra("liveMatchIDModel", live);
        if (videoId != null) {
            intent.putExtra("VideoId", videoId);
        }
        return Robolectric.buildActivity(LiveVimeoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void readyPlayerPlaysAndTheTimerCountsDownToClosing() {
        LiveVimeoPlayerActivity activity = open(123456789L, 61);
        WebView player = activity.findViewById(R.id.vimeoPlayer);
        TextView timer = activity.findViewById(R.id.tvTimer);

        // The loaded URL starts with the player page and the video id as its first query
        // parameter, followed by further parameters.
        assertTrue(shadowOf(player).getLastLoadedUrl().startsWith(VimeoPlayerView.PLAYER_PAGE + "?id=123456789&"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, timer.getVisibility());

        // The object registered under "VimeoBridge" is fetched from the shadow and called as the
        // page script would call it; idling the main looper then runs the work it posted.
        VimeoPlayerView.VimeoBridge bridge = (VimeoPlayerView.VimeoBridge) shadowOf(player).getJavascriptInterface("VimeoBridge");
        bridge.onReady("3rd T20I", 5400f, "[{\"label\":\"English\",\"language\":\"en\",\"kind\":\"captions\"}]");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("play();", shadowOf(player).getLastEvaluatedJavascript());
        assertEquals(View.VISIBLE, timer.getVisibility());
        // 61 minutes show as 01:01:00; after 61 seconds, 3660 − 61 = 3599 seconds remain, which is
        // 00:59:59, and the screen closes only once the further 60 minutes run out.
        assertEquals("01:01:00", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("00:59:59", timer.getText().toString());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingVideoIdMinutesOrMatchShowTheErrorDialogAndNoTimer() {
        // Each row is {video id, minutes}: no id, no minutes, and zero minutes. Every one must
        // produce a new dialog, which is checked by comparing it against the previous one.
        Object[][] cases = {{null, 60}, {123L, null}, {123L, 0}};
        AlertDialog previous = null;
        for (Object[] c : cases) {
            LiveVimeoPlayerActivity activity = open((Long) c[0], (Integer) c[1]);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(previous, alert);
            assertTrue(alert.isShowing());
            assertEquals(activity.getString(R.string.something_went_wrong_try_agains),
                    ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
            previous = alert;
        }

        // This launch has no liveMatchIDModel extra at all; even after the player reports ready,
        // the timer must stay hidden.
        Intent noMatch = new Intent(RuntimeEnvironment.getApplication(), LiveVimeoPlayerActivity.class).putExtra("VideoId", 123L);
        LiveVimeoPlayerActivity activity = Robolectric.buildActivity(LiveVimeoPlayerActivity.class, noMatch).setup().get();
        assertNotSame(previous, ShadowAlertDialog.getLatestAlertDialog());
        WebView player = activity.findViewById(R.id.vimeoPlayer);
        ((VimeoPlayerView.VimeoBridge) shadowOf(player).getJavascriptInterface("VimeoBridge")).onReady("3rd T20I", 5400f, "[]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tvTimer).getVisibility());
    }
}
