package com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.listener;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.model.VimeoTrack;

/**
 * Player events reported by VimeoPlayerView, always on the main thread.
 */
public interface VimeoEventListener {

    /**
     * Always delivered on the main thread. tracks is never null and is empty when the video has no
     * text tracks.
     */
    void onVideoReady(String title, float duration, VimeoTrack[] tracks);

    void onVideoPlay();
}
