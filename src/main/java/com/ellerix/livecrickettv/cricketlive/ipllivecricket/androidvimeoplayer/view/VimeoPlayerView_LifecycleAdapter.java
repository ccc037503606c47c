/*
 * Passes lifecycle events from an owner to the player view: ON_DESTROY calls onDestroy, ON_STOP
 * calls onStop, and all other events are ignored. When a MethodCallsLogger is supplied, each call
 * runs only if the logger approves it, so the same method is not run twice for one event.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class VimeoPlayerView_LifecycleAdapter implements GeneratedAdapter {
    public final VimeoPlayerView playerView;

    public VimeoPlayerView_LifecycleAdapter(VimeoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method here listens to every event, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                playerView.onDestroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                playerView.onStop();
            }
            return;
        }
    }
}
