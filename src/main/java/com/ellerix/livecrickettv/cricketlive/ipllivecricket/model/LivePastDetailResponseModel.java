/*
 * Gson fills the three fields by their JSON keys, and the match itself sits two levels down, in
 * data and then its cricketScore. The fields are public and the accessors read and write those
 * same fields, so both paths see one value.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one match's scorecard response. ResponseCode 1 means data is present.
 */
public class LivePastDetailResponseModel implements Serializable {

    /**
     * This is a boxed Integer, so a response without this key leaves it null, and comparing it
     * with 1 by unboxing would throw.
     */
    @SerializedName("ResponseCode")
    @Expose
    public Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    public String responseMsg;
    /**
     * This stays null when the response has no data key, so the scorecard under it must be
     * null-checked before use.
     */
    @SerializedName("data")
    @Expose
    public LivePastDataModel data;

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

    public LivePastDataModel getData() {
        return data;
    }

    public void setData(LivePastDataModel data) {
        this.data = data;
    }

}
