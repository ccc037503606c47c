/*
 * Holds shared preference keys, URL prefixes, status codes, date patterns and ad settings as
 * public static fields that any class can read or change. It also declares native getters served
 * by the "api_keys" library. Because the library loads in the static initializer, touching any
 * member loads it first.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.common;

public class Constants {

    static {
        // Runs once at class initialization, before any native getter can be called. If the
        // library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and the class
        // fails to initialize.
        System.loadLibrary("api_keys");
    }

    public static native String getUrlFirebase();

    public static native String getBaseURL();

    public static native String getBaseUrlLiveMatch();

    public static native String getHeaderKey();

    public static native String getEncryptionKey();

    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String marketSearchPrefix = "market://search?q=pub:";
    public static String marketDetailsPrefix = "market://details?id=";
    public static String backListFlagKey = "isBackList";
    /**
     * AppOpenManager loads app open ads only while this is non-null, and its splash flow completes
     * at once when it is null.
     */
    public static String appOpenAdUnitId = null;
    /**
     * The key whose stored value 1 makes AppOpenManager.showAdIfAvailable skip one show.
     */
    public static String appOpenAdKey = "APP_OPEN_AD";

    public static int statusActive = 1;
    public static int statusInactive = 2;
    /**
     * The placement id that AppOpenManager passes to FallbackAdLoader.
     */
    public static String adPlacementId = "0";
    public static String studioName = "Sample Dev Works";

    public static String advertiseAvailableKey = "is_advertise_available";
    public static String advertiseCountKey = "AdvertiseCount";
    public static Long lastAdTime = 0l;
    public static Long adDelay = 0l;
    /**
     * A SimpleDateFormat pattern in which 'T' and 'Z' are quoted literals, so Z is matched as text
     * and not parsed as a zone.
     */
    public static String serverDateFormat="yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static String displayDateFormat="dd-MM-yyyy | HH:mm:ss a";

    public static String fromKey="from";
    public static String completedStatus="COMPLETED";
    public static String inProgressStatus="IN_PROGRESS";
    
    public static String upcomingMatchDetailsKey="UpcomingMatchDetailsList";
    public static String completedMatchesKey = "CompletedMatches";
    public static String liveMatchesKey = "LiveMatches";
    public static String upcomingMatchesKey = "UpcomingMatches";
    public static String modelKey="model";
    public static String itemClickKey = "itemClick";


    
}
