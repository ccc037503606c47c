/*
 * A Gson-mapped, Serializable group of completed matches with a title, match list, segment and
 * series ids, and a type. Its one piece of logic is in getType, which returns "0" whenever
 * PrefsHelper.isEmpty reports the stored type as empty. That substitution happens only in the
 * getter. The field keeps the raw value, so code reading the public field directly sees no
 * default.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CompletedMatchDataModel implements Serializable {
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * Defaults to null and stays null when "match" is absent.
     */
    @SerializedName("match")
    @Expose
    public ArrayList<CompletedMatchesModel> match = null;

    @SerializedName("segmentID")
    @Expose
    public Integer segmentID;
    @SerializedName("seriesId")
    @Expose
    public Integer seriesId;

    @SerializedName("type")
    @Expose
    public String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<CompletedMatchesModel> getMatch() {
        return match;
    }

    public void setMatch(ArrayList<CompletedMatchesModel> match) {
        this.match = match;
    }

    public Integer getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(Integer segmentID) {
        this.segmentID = segmentID;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public String getType() {
        // Example: a payload with no "type" key leaves the field unset, and this returns "0". A
        // payload with type "2" returns "2" unchanged.
        if (PrefsHelper.isEmpty(type)) {
            return "0";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
