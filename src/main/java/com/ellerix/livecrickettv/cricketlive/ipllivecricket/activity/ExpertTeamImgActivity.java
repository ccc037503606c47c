/*
 * Shows one team's image from the stored match, choosing team 1 or team 2 by the from extra set by
 * ExpertTeamActivity. onCreate reads the extra first, then loads the image and finds the ad views,
 * and then sets the title and back arrow. onStart runs the same native, exit and interstitial ad
 * flow as the team list screen. A back press shows an interstitial only when the config's back
 * flag is set and the back count matches the stored advertise count.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;

public class ExpertTeamImgActivity extends AppCompatActivity {

    public Activity activity;
    public CompletedMatchesModel matchModel;
    public View selectionMenuLayout;
    public ImageView predictionModelImage;
    /**
     * Starts empty, so without the extra neither "1" nor "2" matches and no image is requested.
     */
    public String selectedTeamName = "";
    public FrameLayout adContainer;
    public NativeAdLayout nativeAdLayout;
    public TextView titleView, nativeAdText;
    public RelativeLayout adsViewContainer;


    public final void readSelectedTeam() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constants.fromKey)) {
            selectedTeamName = intent.getStringExtra(Constants.fromKey);
        }
    }


    /**
     * Prepares an exit ad in adContainer. On load, it triggers a native ad load that always uses
     * Constants.adPlacementId, whatever placement was passed in.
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
                forwardNativeAdImg(ExpertTeamImgActivity.this, index, Constants.adPlacementId);
            }
        }, index, adContainer, placementId);

    }

    /**
     * Static helper called from the exit ad listener; it only forwards to loadNativeAd on the
     * given instance.
     */
    public static void forwardNativeAdImg(ExpertTeamImgActivity expertTeamImgActivity, int index, String placementId) {
        expertTeamImgActivity.loadNativeAd(index, placementId);
    }

    /**
     * Loaded shows the ad views and hides the placeholder text, while failed or closed does the
     * reverse. The three views come from loadPredictionImage, which must run before this.
     */
    public final void loadNativeAd(int index, String placementId) {
        AdsDataModel currentAd = AdsDataRepository.getNativeAdData(index);
        NativeAdsManager.getInstance().showNativeAd(activity, currentAd.getAccountType(), index, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdLoaded(String source) {
                Log.e("Display Nativ Ads==>", "" + source);
                adsViewContainer.setVisibility(View.VISIBLE);
                selectionMenuLayout.setVisibility(View.VISIBLE);
                nativeAdText.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed(String error) {
                nativeAdText.setVisibility(View.VISIBLE);
                selectionMenuLayout.setVisibility(View.GONE);
                adsViewContainer.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + error);
            }

            @Override
            public void onAdClosed() {
                adsViewContainer.setVisibility(View.GONE);
                selectionMenuLayout.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }
        }, nativeAdLayout, adContainer, placementId);
    }

    public final void initViews() {
        adsViewContainer = findViewById(R.id.rrAdsView);
        titleView = findViewById(R.id.tvMainTitle);
        titleView.setText(R.string.view_full_team);
        findViewById(R.id.ivBackArrow).setOnClickListener(v1 -> onBackPressed());
    }

    /**
     * Besides loading the chosen image, this method finds the native ad views that onStart and
     * loadNativeAd rely on, so it must run in onCreate before onStart.
     */
    public final void loadPredictionImage() {

        matchModel = MatchDataStore.getMatchModel();
        if (matchModel != null) {
            String team1ImgUrl = matchModel.getImg1().get(0);
            String team2ImgUrl = matchModel.getImg2().get(0);
            String team1Name = matchModel.getTeam1();
            String team2Name = matchModel.getTeam2();
        }

        predictionModelImage = findViewById(R.id.ivPredictionImg);
        // "1" loads the first image of team 1's list and "2" the first of team 2's. Any other
        // value, or a missing match model, leaves the image view as the layout defines it.
        if (matchModel != null && selectedTeamName.equals("1")) {
            Glide.with(activity).asBitmap().placeholder(R.drawable.ic_green_ground).load((matchModel.getImg1().get(0))).into(predictionModelImage);
        } else if (matchModel != null && selectedTeamName.equals("2")) {
            Glide.with(activity).asBitmap().placeholder(R.drawable.ic_green_ground).load((matchModel.getImg2().get(0))).into(predictionModelImage);
        }

        nativeAdText = findViewById(R.id.tvNativeAd);
        selectionMenuLayout = findViewById(R.id.llMainSelection);
        nativeAdLayout = selectionMenuLayout.findViewById(R.id.nativeAdContainer);
        adContainer = selectionMenuLayout.findViewById(R.id.flPlaceholder);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_team_img);
        activity = this;
        // Must come before loadPredictionImage, which picks the image from selectedTeamName.
        readSelectedTeam();
        loadPredictionImage();
        // Sets the title and back arrow; it runs after loadPredictionImage, which has already
        // found the ad views.
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the native ad, exit ad and interstitial are requested again
        // whenever the screen returns.
        if (PrefsHelper.isAdsEnabled()) {
            adsViewContainer.setVisibility(View.VISIBLE);
            nativeAdText.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.statusActive, Constants.adPlacementId);
            loadExitAds(Constants.statusActive, Constants.adPlacementId);

            AdsDataModel currentAd = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().loadInterstitial(activity, currentAd.getAccountType(), currentAd.getId(), currentAd.getAccountNo(), true, Constants.adPlacementId);
        } else {
            adsViewContainer.setVisibility(View.GONE);
            nativeAdText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same back-press rule as the team list screen. For example, with a back count of
        // 3 and a stored count of 3, the interstitial shows and finish runs from its callback;
        // otherwise the screen finishes at once.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack() && PrefsHelper.getBackCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            AdsDataModel currentAd = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity, currentAd.getAccountType(), currentAd.getId(), currentAd.getAccountNo(), message -> finish(), true, true, Constants.adPlacementId);
        } else {
            finish();
        }
    }
}
