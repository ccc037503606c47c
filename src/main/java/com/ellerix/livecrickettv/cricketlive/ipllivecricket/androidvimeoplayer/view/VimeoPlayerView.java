package com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.listener.VimeoEventListener;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.model.VimeoTrack;
import com.google.gson.Gson;

/**
 * A WebView that plays one Vimeo video through the player page asset vimeo_player.html. The page
 * calls the "VimeoBridge" object when the player is ready and when it starts playing; the bridge
 * hands both to the VimeoEventListener on the main thread. The view observes its activity's
 * lifecycle (through VimeoPlayerView_LifecycleAdapter): it pauses on stop and is destroyed on
 * destroy.
 */
public class VimeoPlayerView extends WebView implements LifecycleObserver {

    public static final String PLAYER_PAGE = "file:///android_asset/vimeo_player.html";
    public static final String BRIDGE_NAME = "VimeoBridge";

    public VimeoEventListener eventListener;
    /**
     * Bridge methods run on a JavaScript thread, not the main thread, so listener calls are posted
     * through this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first onDestroy, so later calls do not destroy the WebView again.
     */
    public boolean destroyed;

    public VimeoPlayerView(Context context) {
        super(context);
        init();
    }

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VimeoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void init() {
        getSettings().setJavaScriptEnabled(true);
        // This lets the page start playback without a tap, for example from playVideo or on ready.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        // The page reaches the bridge by this name, so it must match the object name the page's
        // script uses.
        addJavascriptInterface(new VimeoBridge(), BRIDGE_NAME);
        // When no owner is found, nothing pauses the video on stop or destroys the view on
        // destroy; the owner of the view must then call onDestroy itself.
        LifecycleOwner owner = findLifecycleOwner(getContext());
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    /**
     * The activity (or other lifecycle owner) behind the view's context, unwrapping context
     * wrappers; null when there is none.
     */
    public static LifecycleOwner findLifecycleOwner(Context context) {
        while (context != null) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            // A context that is not a wrapper ends the search with null.
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /**
     * Loads the player page for the video id; hideControls hides the player's own controls.
     */
    public void loadVideo(boolean hideControls, int videoId) {
        loadUrl(PLAYER_PAGE + "?id=" + videoId + "&controls=" + (hideControls ? 0 : 1));
    }

    public void setEventListener(VimeoEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void playVideo() {
        // Calls the page's play function and ignores its result. evaluateJavascript must be called
        // on the main thread.
        evaluateJavascript("play();", null);
    }

    public void pauseVideo() {
        evaluateJavascript("pause();", null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        pauseVideo();
    }

    /**
     * Called by the lifecycle and again by the activity's own onDestroy; only the first call
     * destroys the WebView.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        destroy();
    }

    /**
     * Called by the player page from its JavaScript thread; each event is passed on to the
     * listener on the main thread.
     */
    public class VimeoBridge {

        /**
         * tracksJson is the JSON array of the video's text tracks, e.g.
         * [{"label":"English","language":"en","kind":"captions"}].
         */
        @JavascriptInterface
        public void onReady(String title, float duration, String tracksJson) {
            // A null tracksJson, or the JSON text "null", gives an empty array. Malformed JSON
            // makes Gson throw on the JavaScript thread.
            VimeoTrack[] parsed = tracksJson == null ? null : new Gson().fromJson(tracksJson, VimeoTrack[].class);
            VimeoTrack[] tracks = parsed == null ? new VimeoTrack[0] : parsed;
            mainHandler.post(() -> {
                // The listener is read when the post runs, so one cleared after posting receives
                // nothing.
                if (eventListener != null) {
                    eventListener.onVideoReady(title, duration, tracks);
                }
            });
        }

        @JavascriptInterface
        public void onPlay() {
            mainHandler.post(() -> {
                if (eventListener != null) {
                    eventListener.onVideoPlay();
                }
            });
        }
    }
}
