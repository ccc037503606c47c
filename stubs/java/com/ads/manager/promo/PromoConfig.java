// Stand-in for the ads library com.ads.manager (not available here): the promo settings it keeps.
// It does no network work; the links start empty and SplashActivity sets them from the config.
package com.ads.manager.promo;

public class PromoConfig {

    public static String promoUrl = "";
    public static String quizUrl = "";
    public static String msgUrl = "";

    /** The promo art shipped with the app's resources. */
    public static int getGifResource() {
        return com.ads.manager.R.drawable.ads_promo;
    }
}
