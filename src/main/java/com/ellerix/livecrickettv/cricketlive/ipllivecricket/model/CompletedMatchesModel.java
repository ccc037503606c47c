/*
 * A Gson data holder for one match record that maps each JSON key named in @SerializedName to a
 * public field with a getter and setter. Being Serializable, it can be put in a Bundle or Intent.
 * The only getter with logic is getType, which turns an empty type into "0" so the adapters' check
 * for "1" sees a match row.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model for one match (upcoming, live or completed) and, as a scorecard's cricketScore, its
 * innings and description. Lists stay null unless their key is present.
 */
public class CompletedMatchesModel implements Serializable {

    /**
     * Integer rather than int, so a missing key leaves null instead of 0; unboxing that null into
     * an int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("matchName")
    @Expose
    public String matchName;
    /**
     * MatchesAdapter shows team1 and team2 when present and falls back to t1Name and t2Name, so
     * either pair may be the one the server fills.
     */
    @SerializedName("team1")
    @Expose
    public String team1;
    @SerializedName("team2")
    @Expose
    public String team2;
    @SerializedName("t1Name")
    @Expose
    public String t1Name;
    @SerializedName("t2Name")
    @Expose
    public String t2Name;
    @SerializedName("t1ShortName")
    @Expose
    public String t1ShortName;
    @SerializedName("t2ShortName")
    @Expose
    public String t2ShortName;
    @SerializedName("t1Flag")
    @Expose
    public String t1Flag;
    /**
     * The getter keeps the callers' spelling getT2Falg; the JSON key is "t2Flag".
     */
    @SerializedName("t2Flag")
    @Expose
    public String t2Flag;
    /**
     * Shown as-is in a match row's status text.
     */
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("venue")
    @Expose
    public String venue;
    /**
     * Date and time stay raw strings, shown as sent, with no parsing or time-zone handling.
     */
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("time")
    @Expose
    public String time;
    /**
     * For a scorecard's cricketScore, ScoreCardPagerAdapter writes this text into the activity's
     * description view.
     */
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("img1")
    @Expose
    public ArrayList<String> img1 = null;
    @SerializedName("img2")
    @Expose
    public ArrayList<String> img2 = null;
    /**
     * Player names as plain strings, the same shape TeamPlayersAdapter takes.
     */
    @SerializedName("team1Player")
    @Expose
    public ArrayList<String> team1Player = null;
    @SerializedName("team2Player")
    @Expose
    public ArrayList<String> team2Player = null;
    /**
     * Filled for a scorecard's cricketScore; ScoreCardPagerAdapter keeps only the innings that
     * have a status, in server order.
     */
    @SerializedName("innings")
    @Expose
    public ArrayList<SubCategoryModel> innings = null;
    /**
     * "1" marks an ad row that the screens insert into their lists; a match from the server has
     * none.
     */
    @SerializedName("type")
    @Expose
    public String type;

    /**
     * May return null when the key was missing; callers that need an int must check before
     * unboxing.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getT1Name() {
        return t1Name;
    }

    public void setT1Name(String t1Name) {
        this.t1Name = t1Name;
    }

    public String getT2Name() {
        return t2Name;
    }

    public void setT2Name(String t2Name) {
        this.t2Name = t2Name;
    }

    public String getT1ShortName() {
        return t1ShortName;
    }

    public void setT1ShortName(String t1ShortName) {
        this.t1ShortName = t1ShortName;
    }

    public String getT2ShortName() {
        return t2ShortName;
    }

    public void setT2ShortName(String t2ShortName) {
        this.t2ShortName = t2ShortName;
    }

    public String getT1Flag() {
        return t1Flag;
    }

    public void setT1Flag(String t1Flag) {
        this.t1Flag = t1Flag;
    }

    public String getT2Falg() {
        return t2Flag;
    }

    public void setT2Flag(String t2Flag) {
        this.t2Flag = t2Flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<String> getImg1() {
        return img1;
    }

    public void setImg1(ArrayList<String> img1) {
        this.img1 = img1;
    }

    public ArrayList<String> getImg2() {
        return img2;
    }

    public void setImg2(ArrayList<String> img2) {
        this.img2 = img2;
    }

    public ArrayList<String> getTeam1Player() {
        return team1Player;
    }

    public void setTeam1Player(ArrayList<String> team1Player) {
        this.team1Player = team1Player;
    }

    public ArrayList<String> getTeam2Player() {
        return team2Player;
    }

    public void setTeam2Player(ArrayList<String> team2Player) {
        this.team2Player = team2Player;
    }

    public ArrayList<SubCategoryModel> getInnings() {
        return innings;
    }

    public void setInnings(ArrayList<SubCategoryModel> innings) {
        this.innings = innings;
    }

    /**
     * Anything PrefsHelper.isEmpty calls empty comes back as "0", so an unset type reads as a
     * match row; any other value is returned unchanged, e.g. "1" for an ad row.
     */
    public String getType() {
        if (PrefsHelper.isEmpty(type)) {
            return "0";
        }
        return type;
    }

    /**
     * Stores the value as given, null included; the mapping to "0" happens only on read.
     */
    public void setType(String type) {
        this.type = type;
    }

}
