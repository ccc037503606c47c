package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for a match's live link: V the video id, W a web link, T the minutes to play.
 */
public class LiveMatchIDModel implements Serializable {

    /**
     * Each field is boxed, so it stays null when its key is absent from the JSON, and unboxing
     * such a value throws.
     */
    @SerializedName("V")
    @Expose
    public Long v;

    @SerializedName("W")
    @Expose
    public String w;

    @SerializedName("T")
    @Expose
    public Integer t;

    public Long getV() {
        return v;
    }

    public void setV(Long v) {
        this.v = v;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public Integer getT() {
        return t;
    }

    public void setT(Integer t) {
        this.t = t;
    }

}
