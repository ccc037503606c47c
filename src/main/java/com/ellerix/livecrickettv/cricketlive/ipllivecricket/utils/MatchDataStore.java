package com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.HDSportsLiveCricketApplication;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.google.gson.Gson;

/**
 * Values kept in the application's SharedPreferences: the remote config and the selected match as
 * Gson JSON, plus plain long, int and String values.
 */
public class MatchDataStore {

    private static final String PREFS_NAME = "MatchDataStore";
    private static final String CONFIG_KEY = "AdvertiseConfig";
    private static final String SELECTED_MATCH_KEY = "SelectedMatch";
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs() {
        // Each call looks the file up again through the application instance instead of keeping a
        // Context.
        return HDSportsLiveCricketApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveConfig(AdvertiseNewModel model) {
        // Stored as Gson JSON text under one key, so a later save replaces the whole config.
        putString(CONFIG_KEY, gson.toJson(model));
    }

    /**
     * Returns the stored config, or null when none has been saved.
     */
    public static AdvertiseNewModel getConfig() {
        String json = getString(CONFIG_KEY);
        // The default "" counts as nothing saved, and so does the text "null", which Gson writes
        // for a null model.
        if (PrefsHelper.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, AdvertiseNewModel.class);
    }

    public static void saveLong(String key, long value) {
        // apply writes to disk in the background, but a getLong right after it already sees the
        // new value in memory.
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * Returns 0 when nothing is stored under key.
     */
    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Returns 0 when nothing is stored under key.
     */
    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under key, so callers can compare without a null check.
     */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void setSelectedMatch(CompletedMatchesModel match) {
        // A null match is stored as the text "null" and reads back as null.
        putString(SELECTED_MATCH_KEY, gson.toJson(match));
    }

    /**
     * Returns the match stored by setSelectedMatch, or null when none has been stored.
     */
    public static CompletedMatchesModel getMatchModel() {
        String json = getString(SELECTED_MATCH_KEY);
        if (PrefsHelper.isEmpty(json)) {
            return null;
        }
        // Each call parses a new object, so changes made to it are not stored until
        // setSelectedMatch is called with it.
        return gson.fromJson(json, CompletedMatchesModel.class);
    }
}
