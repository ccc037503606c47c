package com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.model;

import com.google.gson.annotations.SerializedName;

/**
 * A text track of a Vimeo video, as the player page reports it (label, language, kind).
 */
public class VimeoTrack {
    @SerializedName("label")
    public String label;
    @SerializedName("language")
    public String language;
    @SerializedName("kind")
    public String kind;

    public String getLabel() {
        return label;
    }

    public String getLanguage() {
        return language;
    }

    public String getKind() {
        return kind;
    }
}
