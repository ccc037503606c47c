/*
 * A Gson-mapped, Serializable category record holding an id, name, category, active flag, position
 * and a list of sub-category entries. The JSON key is spelled "catgeory", and the field and
 * accessors follow that spelling. Renaming the @SerializedName would stop the value from being
 * read from the existing payload.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppCenterModel implements Serializable {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("catgeory")
    @Expose
    public String catgeory;
    /**
     * Boxed, so it stays null when "is_active" is absent.
     */
    @SerializedName("is_active")
    @Expose
    public Integer isActive;
    /**
     * Read as a String even though it is named position, so callers that sort by it compare text.
     */
    @SerializedName("position")
    @Expose
    public String position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCatgeory() {
        return catgeory;
    }

    public void setCatgeory(String catgeory) {
        this.catgeory = catgeory;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public List<SubCategoryModel> getSubCategoryModel() {
        return subCategoryModel;
    }

    public void setSubCategoryModel(List<SubCategoryModel> subCategoryModel) {
        this.subCategoryModel = subCategoryModel;
    }

    /**
     * Defaults to null and stays null when "sub_category" is missing from the JSON.
     */
    @SerializedName("sub_category")
    @Expose

    public List<SubCategoryModel> subCategoryModel = null;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

}
