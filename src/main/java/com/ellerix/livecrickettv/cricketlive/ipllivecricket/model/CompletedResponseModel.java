package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model for the completed matches grouped by series. ResponseCode 1 means data is present;
 * the list stays null unless its key is present.
 */
public class CompletedResponseModel implements Serializable {

    /**
     * Boxed, so it is null when the key is missing; comparing it with 1 as an int would then unbox
     * and throw.
     */
    @SerializedName("ResponseCode")
    @Expose
    public Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    public String responseMsg;
    /**
     * Null rather than an empty list when the response has no data key, so a reader must check for
     * null before iterating.
     */
    @SerializedName("data")
    @Expose
    public ArrayList<CompletedMatchDataModel> data = null;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public ArrayList<CompletedMatchDataModel> getData() {
        return data;
    }

    public void setData(ArrayList<CompletedMatchDataModel> data) {
        this.data = data;
    }

}
