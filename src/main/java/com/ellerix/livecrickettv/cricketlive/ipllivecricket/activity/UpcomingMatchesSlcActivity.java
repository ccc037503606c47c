/*
 * Menu screen for one upcoming match: it reads the match from the Intent, sets the title to "team1
 * vs team2", and offers two buttons that open MatchDetailsActivity or ExpertTeamActivity. Those
 * screens are started with no extras; the match is stored here with
 * MatchDataStore.setSelectedMatch when this screen is created. If ads are enabled, onStart
 * requests a native ad, preloads an interstitial and prepares an exit ad, and the native listener
 * switches between the ad panel and a text label. Button taps and the back key may show the
 * interstitial first, depending on PrefsHelper counters compared with a stored threshold.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

public class UpcomingMatchesSlcActivity extends BaseAdActivity implements View.OnClickListener {

    public Activity activity;
    public CompletedMatchesModel match;
    /**
     * Both default to empty strings, so a missing or null extra gives the title " vs ".
     */
    public String team1 = "", team2 = "";
    public TextView titleText;
    public Button matchDetailsButton, expertTeamButton;
    public RelativeLayout nativeAdsContainer;
    public TextView bigNativeAdText;
    public View mainSelectionView;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout placeholderLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_matches_slc);
        activity = this;
        // Must run before setupTitle, which builds the title from team1 and team2. initViews must
        // also run before setButtonListeners, which uses the buttons it binds.
        readMatchExtra();
        initViews();
        setupTitle();
        setButtonListeners();
    }

    @Override
    public void onStart() {
        super.onStart();

        // With ads off, the label and the container are hidden and every ad request is skipped,
        // including the interstitial preload.
        if(PrefsHelper.isAdsEnabled()) {
            nativeAdsContainer.setVisibility(View.VISIBLE);
            bigNativeAdText.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.statusActive, Constants.adPlacementId);
            final AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().loadInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true, Constants.adPlacementId);
            // Prepared last; when it loads, its callback requests the native ad again with the
            // same pos.
            showExitInterstitial(Constants.statusActive, Constants.adPlacementId);
        }else {
            bigNativeAdText.setVisibility(View.GONE);
            nativeAdsContainer.setVisibility(View.GONE);
        }

    }

    public final void setButtonListeners() {
        matchDetailsButton.setOnClickListener(this);
        expertTeamButton.setOnClickListener(this);
    }


    public final void readMatchExtra() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constants.modelKey)) {
            // A null model leaves the team names empty and does not call
            // MatchDataStore.setSelectedMatch.
            match = (CompletedMatchesModel) intent.getSerializableExtra(Constants.modelKey);
            if (match != null) {
                MatchDataStore.setSelectedMatch(match);
                team1 = match.getTeam1();
                team2 = match.getTeam2();
            }
        }
    }

    public final void setupTitle() {
        titleText = findViewById(R.id.tvMainTitle);
        String title = team1 + " vs " + team2;
        titleText.setText(title);
        // The back arrow calls onBackPressed, so it is subject to the same interstitial check as
        // the system back key.
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> {
            onBackPressed();
        });
    }

    public final void initViews() {
        nativeAdsContainer= findViewById(R.id.rlNativeAds);
        expertTeamButton = findViewById(R.id.btnExpertTeam);
        matchDetailsButton = findViewById(R.id.btnMatchDetails);
        bigNativeAdText =findViewById(R.id.tvBigNativeAd);
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdContainer = mainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = mainSelectionView.findViewById(R.id.flPlaceholder);
        // startAnimation starts the zoom on the content block as soon as the views are bound.
        findViewById(R.id.llUpComingSlc).startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in1));

    }


    @Override
    public void onBackPressed() {
        // Shows the interstitial and finishes from its callback only when the config exists, its
        // back flag is set and the back counter equals the advertiseCountKey value; otherwise the
        // screen finishes at once.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack() && PrefsHelper.getBackCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            final AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                    integer -> finish(), true, true, Constants.adPlacementId);
        } else {
            finish();
        }
    }
    /**
     * pos and from are passed to the exit ad together with placeholderLayout. Failure and close
     * are only logged; a successful load requests the native ad again.
     */
    public final void showExitInterstitial(int pos, String from) {
        AdsDataModel adsDataModel = AdsDataRepository.getNativeAdData(pos);
        NativeAdsManager.getInstance().showExitAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String errMsg) {
                Log.e("Ads Exit Dlg==>", ""+errMsg);
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Ads Exit Dlg==>", ""+msg);
                loadNativeAd(pos, Constants.adPlacementId);

            }
        }, pos, placeholderLayout, from);

    }

    /**
     * After a load, the panel and the container are shown and the label is hidden. A failure or
     * close does the opposite, leaving the label as the only visible one of the three views.
     */
    public final void loadNativeAd(int pos, String from) {
        AdsDataModel adsDataModel = AdsDataRepository.getNativeAdData(pos);
        NativeAdsManager.getInstance().showNativeAd(activity, adsDataModel.getAccountType(), pos, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String errMsg) {
                mainSelectionView.setVisibility(View.GONE);
                bigNativeAdText.setVisibility(View.VISIBLE);
                nativeAdsContainer.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + errMsg);
            }

            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);
                bigNativeAdText.setVisibility(View.VISIBLE);
                nativeAdsContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Display Nativ Ads==>", "" + msg);
                mainSelectionView.setVisibility(View.VISIBLE);
                bigNativeAdText.setVisibility(View.GONE);
                nativeAdsContainer.setVisibility(View.VISIBLE);
            }
        }, nativeAdContainer, placeholderLayout, from);
    }

    @Override
    public void onClick(View view) {
        final AdsDataModel adsDataModel;
        Intent intent;
        // Both buttons follow the same rule: when the click counter equals the stored threshold,
        // the target screen starts from the interstitial callback; otherwise it starts at once.
        // Neither path finishes this screen, so back returns here.
        if (view.getId() == R.id.btnMatchDetails) {
            if (PrefsHelper.getClickCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
                adsDataModel = AdsDataRepository.getInterstitialAdData();
                InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                        integer -> startActivity(new Intent(activity, MatchDetailsActivity.class)), true, true, Constants.adPlacementId);
            } else {
                intent = new Intent(activity, MatchDetailsActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.btnExpertTeam) {
            if (PrefsHelper.getClickCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
                adsDataModel = AdsDataRepository.getInterstitialAdData();
                InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                        integer -> startActivity(new Intent(activity, ExpertTeamActivity.class)), true, true, Constants.adPlacementId);

            } else {
                intent = new Intent(activity, ExpertTeamActivity.class);
                startActivity(intent);
            }
        }

    }
}
