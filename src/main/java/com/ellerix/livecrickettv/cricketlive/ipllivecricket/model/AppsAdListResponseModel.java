/*
 * A Gson-mapped response envelope. It carries status fields and optional payload sections: package
 * lists, ad ids, app-center and home lists, a single native-ad entry, and completed-match data
 * both as one object and as a list. Each list section defaults to null and stays null when its key
 * is absent, so callers must check before iterating. It is declared Serializable. Java
 * serialization of an instance also writes every element of its lists, which succeeds only if
 * those element types are themselves Serializable.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppsAdListResponseModel implements Serializable   {

    @SerializedName("ResponseCode")
    @Expose
    public Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    public String responseMsg;
    @SerializedName("ServerTime")
    @Expose
    public String serverTime;
    @SerializedName("Result")
    @Expose
    public String result;
    @SerializedName("package_data")
    @Expose
    public ArrayList<SubCategoryModel> package_data = null;
    @SerializedName("adid")
    @Expose
    public ArrayList<AdsDataModel> adid = null;

    public ArrayList<SubCategoryModel> getPackageData() {
        return package_data;
    }

    public void setPackageData(ArrayList<SubCategoryModel> package_data) {
        this.package_data = package_data;
    }

    /**
     * Declared as ArrayList, so Gson builds an ArrayList for this field.
     */
    public ArrayList<CompletedMatchesModel> getDev_data() {
        return dev_data;
    }

    public void setDev_data(ArrayList<CompletedMatchesModel> devData) {
        this.dev_data = devData;
    }

    /**
     * The single object from "data", separate from the "dev_data" list, which has the same element
     * type.
     */
    @SerializedName("data")
    @Expose
    public CompletedMatchesModel data;

    @SerializedName("dev_data")
    @Expose
    public ArrayList<CompletedMatchesModel> dev_data = null;

    @SerializedName("app_center")
    @Expose
    public ArrayList<AppCenterModel> appCenterModel = null;

    @SerializedName("home")
    @Expose
    public ArrayList<HomeModel> homeModel = null;

    /**
     * A single entry read from "native_add", not a list.
     */
    @SerializedName("native_add")
    @Expose
    public SubCategoryModel nativeAddModel;

    public SubCategoryModel getNativeAddModel() {
        return nativeAddModel;
    }

    public void setNativeAddModel(SubCategoryModel nativeAddModel) {
        this.nativeAddModel = nativeAddModel;
    }
    public ArrayList<AdsDataModel> getAdid() {
        return adid;
    }

    public void setAdid(ArrayList<AdsDataModel> adid) {
        this.adid = adid;
    }



    public ArrayList<AppCenterModel> getAppCenterModel() {
        return appCenterModel;
    }

    public void setAppCenterModel(ArrayList<AppCenterModel> appCenterModel) {
        this.appCenterModel = appCenterModel;
    }

    public ArrayList<HomeModel> getHomeModel() {
        return homeModel;
    }

    public void setHomeModel(ArrayList<HomeModel> homeModel) {
        this.homeModel = homeModel;
    }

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

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public CompletedMatchesModel getData() {
        return data;
    }

    public void setData(CompletedMatchesModel data) {
        this.data = data;
    }
}
