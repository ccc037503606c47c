/*
 * Gson maps each of the four keys to its field. The scorecard tests expect one innings to be shown
 * as its status followed by runs/wickets (overs), such as "England 262/10 (48.2)".
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one innings of a scorecard: status, runs, wickets and overs.
 */
public class SubCategoryModel implements Serializable {

    /**
     * In the tests this carries the batting side's name, for example "India", not a result.
     */
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * This is a boxed Integer, so an absent key leaves null rather than 0, and the same holds for
     * wickets.
     */
    @SerializedName("runs")
    @Expose
    public Integer runs;
    @SerializedName("wickets")
    @Expose
    public Integer wickets;
    /**
     * Overs are kept as text, so "48.2" is shown exactly as sent; it counts overs and balls, not a
     * decimal fraction.
     */
    @SerializedName("overs")
    @Expose
    public String overs;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getWickets() {
        return wickets;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

}
