/*
 * Shows the two team tiles for the stored match and opens ExpertTeamImgActivity for the tapped
 * team, passing "1" or "2" as the from extra. onCreate shows a progress dialog, sets up the back
 * arrow and promo GIF, finds the views (which also starts the team image loads that hide the
 * dialog), and then attaches the tile listeners. Each onStart with ads enabled requests a native
 * ad and an exit ad, and preloads an interstitial. When the exit ad loads, it triggers a second
 * native load through forwardNativeAd. Tile taps and back presses show an interstitial only when a
 * stored counter equals the configured advertise count.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;

import pl.droidsonroids.gif.GifImageView;

public class ExpertTeamActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate before any other setup runs; Glide, the ad managers and every Intent
     * built here take it, so it must be assigned first.
     */
    public Activity activity;
    public RelativeLayout team1, team2;
    public View selectionMenuLayout;
    public RelativeLayout adsViewContainer;
    public FrameLayout adContainer;
    public CompletedMatchesModel matchModel;
    public ImageView team1ImageView, team2ImageView;
    public TextView nativeAdText;
    public NativeAdLayout nativeAdLayout;


    /**
     * Looks up the native ad settings for the given index and asks NativeAdsManager to prepare an
     * exit ad in adContainer. Failure and close are only logged, while a successful load chains
     * into loadNativeAd for the same index and placement.
     */
    public final void loadExitAds(int index, String placementId) {
        AdsDataModel currentAd = AdsDataRepository.getNativeAdData(index);
        NativeAdsManager.getInstance().showExitAd(activity, currentAd.getAccountType(), currentAd.getId(), new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String error) {
                Log.e("Ads Exit Dlg==>", "" + error);
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            // Once the exit ad is loaded, the regular native ad is shown as well
            @Override
            public void onAdLoaded(String message) {
                Log.e("Ads Exit Dlg==>", "" + message);
                forwardNativeAd(ExpertTeamActivity.this, index, placementId);
            }
        }, index, adContainer, placementId);

    }

    /**
     * The listener switches three views together: on load the ad layout and its container show and
     * the placeholder text hides, and on failure or close the reverse happens. initViews must have
     * run so these fields are set.
     */
    public final void loadNativeAd(int index, String placementId) {
        AdsDataModel currentAd = AdsDataRepository.getNativeAdData(index);
        NativeAdsManager.getInstance().showNativeAd(activity, currentAd.getAccountType(), index, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdLoaded(String source) {
                Log.e("Display Nativ Ads==>", "" + source);
                selectionMenuLayout.setVisibility(View.VISIBLE);
                nativeAdText.setVisibility(View.GONE);
                adsViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(String error) {
                selectionMenuLayout.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                adsViewContainer.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + error);
            }

            @Override
            public void onAdClosed() {
                selectionMenuLayout.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                adsViewContainer.setVisibility(View.GONE);

            }
        }, nativeAdLayout, adContainer, placementId);
    }

    public final void setClickListeners() {
        team1.setOnClickListener(this);
        team2.setOnClickListener(this);
    }

    /**
     * selectionMenuLayout has to be found before nativeAdLayout and adContainer, because both are
     * looked up inside it. loadTeamImages runs last because it writes into the two team image
     * views found just above.
     */
    public final void initViews() {
        adsViewContainer = findViewById(R.id.rrAdsView);
        nativeAdText = findViewById(R.id.tvBigNativeAd);
        team1 = findViewById(R.id.rlTeam1);
        team2 = findViewById(R.id.rlTeam2);
        selectionMenuLayout = findViewById(R.id.llMainSelection);
        nativeAdLayout = selectionMenuLayout.findViewById(R.id.nativeAdContainer);
        adContainer = selectionMenuLayout.findViewById(R.id.flPlaceholder);
        team1ImageView = findViewById(R.id.ivTeam1);
        team2ImageView = findViewById(R.id.ivTeam2);
        loadTeamImages();
    }

    /**
     * The promo GIF block shows only when the stored advertise flag equals "2", ignoring case. A
     * blank or missing value keeps it hidden. Tapping it opens PromoConfig.promoUrl in an external
     * viewer.
     */
    public final void setupBackAndGifAd() {
        findViewById(R.id.ivBackArrow).setOnClickListener(v1 -> onBackPressed());
        String advStatus = MatchDataStore.getString(Constants.advertiseAvailableKey);
        if (!PrefsHelper.isEmpty(advStatus) && MatchDataStore.getString(Constants.advertiseAvailableKey).equalsIgnoreCase("2")) {
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            GifImageView gifImage = findViewById(R.id.givQuize);
            gifImage.setImageResource(PromoConfig.getGifResource());
            gifImage.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(PromoConfig.promoUrl));
                    activity.startActivity(i);
                }
            });
        }
    }


    /**
     * Loads the first image of each team into the tiles. Nothing is loaded when no match model is
     * stored, and the progress dialog from onCreate is hidden at once. Otherwise it is hidden when
     * the second team's image arrives or fails to load.
     */
    public final void loadTeamImages() {

        matchModel = MatchDataStore.getMatchModel();
        if (matchModel != null) {

            // Only the first entry of each team's image list is used, so each list needs at least
            // one entry.
            Glide.with(activity).asBitmap().placeholder(R.drawable.ic_green_ground).load((matchModel.getImg1().get(0))).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> t) {
                    // Team 1's result only sets its bitmap; the progress dialog waits on team 2's
                    // callbacks.
                    team1ImageView.setImageBitmap(bitmap);

                }

                @Override
                public void onLoadCleared(Drawable drawable) {

                }
            });
            Glide.with(activity).asBitmap().placeholder(R.drawable.ic_green_ground).load((matchModel.getImg2().get(0))).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> t) {
                    team2ImageView.setImageBitmap(bitmap);
                    PrefsHelper.hideProgress();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    PrefsHelper.hideProgress();
                }

                @Override
                public void onLoadCleared(Drawable drawable) {

                }
            });


        } else {
            PrefsHelper.hideProgress();
        }
    }

    @Override
    public void onClick(View view) {

        // Both tiles follow one rule. For example, with a stored advertise count of 3 and a click
        // count of 3, an interstitial is shown and the next screen opens from its callback. With a
        // click count of 2, the screen opens directly.
        switch (view.getId()) {

            case R.id.rlTeam1:

                if (PrefsHelper.getClickCount(this.activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
                    AdsDataModel currentAd = AdsDataRepository.getInterstitialAdData();
                    InterstitialAdsManager.getInstance().showInterstitial(activity, currentAd.getAccountType(), currentAd.getId(), currentAd.getAccountNo(), message -> {
                        // Opening the next screen inside the ad callback delays navigation until
                        // the interstitial manager reports back.
                        startActivity(new Intent(activity, ExpertTeamImgActivity.class).putExtra(Constants.fromKey, "1"));
                    }, true, true, Constants.adPlacementId);
                } else {
                    startActivity(new Intent(activity, ExpertTeamImgActivity.class).putExtra(Constants.fromKey, "1"));
                }

                break;
            case R.id.rlTeam2:

                // Same rule as team 1, but the extra is "2", so ExpertTeamImgActivity loads the
                // second team's image.
                if (PrefsHelper.getClickCount(this.activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
                    AdsDataModel currentAd = AdsDataRepository.getInterstitialAdData();
                    InterstitialAdsManager.getInstance().showInterstitial(activity, currentAd.getAccountType(), currentAd.getId(), currentAd.getAccountNo(), message -> {
                        startActivity(new Intent(activity, ExpertTeamImgActivity.class).putExtra(Constants.fromKey, "2"));
                    }, true, true, Constants.adPlacementId);
                } else {
                    startActivity(new Intent(activity, ExpertTeamImgActivity.class).putExtra(Constants.fromKey, "2"));
                }

                break;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_expert_team);
        activity = this;
        // Hidden again by loadTeamImages, either right away when no match model exists or after
        // team 2's image arrives or fails.
        PrefsHelper.showProgress(this, getString(R.string.loading));
        setupBackAndGifAd();
        initViews();
        // Must follow initViews, since team1 and team2 are null until it assigns them.
        setClickListeners();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the ads are requested again each time the screen returns to the
        // foreground.
        if (PrefsHelper.isAdsEnabled()) {
            // The placeholder text and container show at first; loadNativeAd's callbacks then
            // decide the final visibility.
            nativeAdText.setVisibility(View.VISIBLE);
            adsViewContainer.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.statusActive, Constants.adPlacementId);
            // When the exit ad loads, it calls loadNativeAd a second time with the same index and
            // placement.
            loadExitAds(Constants.statusActive, Constants.adPlacementId);

            AdsDataModel currentAd = AdsDataRepository.getInterstitialAdData();
            // The interstitial is preloaded here under the same placement id that onClick and
            // onBackPressed later pass to showInterstitial.
            InterstitialAdsManager.getInstance().loadInterstitial(activity, currentAd.getAccountType(), currentAd.getId(), currentAd.getAccountNo(), true, Constants.adPlacementId);
        } else {
            nativeAdText.setVisibility(View.GONE);
            adsViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point used by the exit ad listener; it only delegates to loadNativeAd on the
     * given instance.
     */
    public static void forwardNativeAd(ExpertTeamActivity expertTeamActivity, int index, String placementId) {
        expertTeamActivity.loadNativeAd(index, placementId);
    }

    @Override
    public void onBackPressed() {

        // All three conditions must hold: a config is stored, its back flag is true, and the back
        // count equals the stored advertise count. For example, a count of 3 against a stored 3
        // shows the ad, while a missing config or a count of 2 finishes at once.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack() && PrefsHelper.getBackCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            AdsDataModel currentAd = AdsDataRepository.getInterstitialAdData();
            // finish is called from the ad callback, so the screen closes only after the
            // interstitial manager reports back.
            InterstitialAdsManager.getInstance().showInterstitial(activity, currentAd.getAccountType(), currentAd.getId(), currentAd.getAccountNo(), message -> finish(), true, true, Constants.adPlacementId);
        } else {
            finish();
        }

    }
}
