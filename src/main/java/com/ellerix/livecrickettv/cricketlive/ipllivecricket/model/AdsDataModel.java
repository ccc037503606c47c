/*
 * A Gson-mapped, Serializable record for one ad entry. AppsAdListResponseModel holds these in its
 * adid list. Several JSON keys differ from the field names: add_type maps to addType, add_size to
 * addSize, acc_type to AccountType and acc_id to accountNo. The @SerializedName strings, not the
 * field names, are what must match the server. @Expose matters only when Gson is built to exclude
 * fields without it.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsDataModel implements Serializable {

    @SerializedName("key")
    @Expose
    public String key;
    @SerializedName("add_type")
    @Expose
    public String addType;
    @SerializedName("add_size")
    @Expose
    public String addSize;
    /**
     * The getter and setter for this capitalised field are getAccountType and setAccountType.
     */
    @SerializedName("acc_type")
    @Expose
    public String AccountType;
    @SerializedName("acc_id")
    @Expose
    public String accountNo;
    @SerializedName("id")
    @Expose
    public String id;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getAddSize() {
        return addSize;
    }

    public void setAddSize(String addSize) {
        this.addSize = addSize;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String AccountType) {
        this.AccountType = AccountType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
