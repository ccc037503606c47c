package com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;

/**
 * Builds the AdsDataModel for an ad slot from the stored config: P lists the platforms in order
 * ("G", "F", "G,F" or "F,G"), and G / F hold the unit ids (I interstitial, N native, B banner).
 */
public class AdsDataRepository {

    private static final String INTERSTITIAL = "I";
    private static final String NATIVE = "N";
    private static final String BANNER = "B";

    /**
     * The interstitial unit of the first platform in P.
     */
    public static AdsDataModel getInterstitialAdData() {
        return buildAdsData(1, INTERSTITIAL);
    }

    /**
     * The native unit of the first platform in P for index 1, of the second platform for index 2
     * (the first again when P names only one).
     */
    public static AdsDataModel getNativeAdData(int index) {
        return buildAdsData(index, NATIVE);
    }

    /**
     * The banner unit of the first platform in P.
     */
    public static AdsDataModel getBannerAdData() {
        return buildAdsData(1, BANNER);
    }

    /**
     * The account type is the chosen platform and the id its unit of the given kind. Without a
     * stored config, or for a platform the config has no units for, the fields stay null.
     */
    private static AdsDataModel buildAdsData(int index, String kind) {
        AdsDataModel adsDataModel = new AdsDataModel();
        AdvertiseNewModel config = MatchDataStore.getConfig();
        // Without a config, or with an empty P, the model keeps a null account type, kind and id.
        if (config == null || PrefsHelper.isEmpty(config.getP())) {
            return adsDataModel;
        }
        String[] platforms = config.getP().split(",");
        // Index 2 takes the second platform only when P names two, and otherwise falls back to the
        // first. Trimming and upper-casing lets " g" match "G". Example: P "G,F" with index 2
        // gives "F".
        String platform = (index == 2 && platforms.length > 1 ? platforms[1] : platforms[0]).trim().toUpperCase();
        adsDataModel.setAccountType(platform);
        adsDataModel.setAddType(kind);
        // A platform other than G or F, or one whose unit block is absent, still sets the account
        // type and kind but leaves the id null.
        if (platform.equals("G") && config.getG() != null) {
            AdvertiseNewModel.G g = config.getG();
            adsDataModel.setId(kind.equals(INTERSTITIAL) ? g.getI() : kind.equals(NATIVE) ? g.getN() : g.getB());
        } else if (platform.equals("F") && config.getF() != null) {
            AdvertiseNewModel.F f = config.getF();
            adsDataModel.setId(kind.equals(INTERSTITIAL) ? f.getI() : kind.equals(NATIVE) ? f.getN() : f.getB());
        }
        return adsDataModel;
    }
}
