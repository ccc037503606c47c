package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for the data of a scorecard response: the match with its innings and description.
 */
public class LivePastDataModel implements Serializable {

    /**
     * Null when the data object has no cricketScore key; the innings and description are read from
     * inside this match.
     */
    @SerializedName("cricketScore")
    @Expose
    public CompletedMatchesModel cricketScore;

    public CompletedMatchesModel getCricketScore() {
        return cricketScore;
    }

    public void setCricketScore(CompletedMatchesModel cricketScore) {
        this.cricketScore = cricketScore;
    }

}
