package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;

import shared.ads.core.InterstitialAdsManager;
import shared.ads.core.NativeAdsManager;
import shared.ads.core.promo.PromoConfig;
import shared.app.cricket.live.main.base.BaseAdActivity;
import shared.app.cricket.live.main.adapter.TeamPlayersAdapter;
import shared.app.cricket.live.main.util.AdsDataRepository;
import shared.app.cricket.live.main.util.MatchDataStore;
import shared.app.cricket.live.main.util.PrefsHelper;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MatchDetailsActivity extends BaseAdActivity {
    private View mainSelectionView;
    private Activity activity;
    private RelativeLayout adsViewLayout;
    private NativeAdLayout nativeAdLayout;
    private TextView nativeAdText;
    private FrameLayout adPlaceholder;

    private TextView dateView, matchNameView, timeView, venueView, team1View, team2View;
    private CompletedMatchesModel completedMatch = null;
    private String matchName = "", matchDate = "", matchTime = "", matchVenue = "", team1Name = "", team2Name = "";
    private ArrayList<String> team1Players = new ArrayList<>(), team2Players = new ArrayList<>();
    private TeamPlayersAdapter teamOneAdapter, teamTwoAdapter;
    private RecyclerView teamOneRecycler, teamTwoRecycler;
    private LinearLayout teamPlayersLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        activity = this;
        setupBackButton();
        loadMatchDetails();
        setupViews();
    }

    private void loadMatchDetails() {
        completedMatch = MatchDataStore.getCompletedMatch();
        if (completedMatch != null) {
            matchName = completedMatch.getMatchName();
            matchDate = completedMatch.getDate();
            matchTime = completedMatch.getTime();
            matchVenue = completedMatch.getVenue();

            team1Name = completedMatch.getTeam1();
            team2Name = completedMatch.getTeam2();

            team1Players = completedMatch.getTeam1Player();
            team2Players = completedMatch.getTeam2Player();
        }
    }

    private void setupBackButton() {
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> {
            onBackPressed();
        });

        if (!PrefsHelper.isNumeric(MatchDataStore.getString(Constants.AD_GIF_TYPE)) && MatchDataStore.getString(Constants.AD_GIF_TYPE).equalsIgnoreCase("2")) {
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(PromoConfig.getPromoImageRes());
            givQuize.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoConfig.promoUrl))));
        }
    }

    private void setupViews() {
        adsViewLayout = findViewById(R.id.rrAdsView);
        nativeAdText = findViewById(R.id.tvNativeAd);
        teamPlayersLayout = findViewById(R.id.llTeamPlayersName);

        teamOneRecycler = findViewById(R.id.rvTeamMemberName1);
        teamOneRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        teamOneAdapter = new TeamPlayersAdapter(activity, team1Players);
        teamOneRecycler.setAdapter(teamOneAdapter);

        teamTwoRecycler = findViewById(R.id.rvTeamMemberName2);
        teamTwoRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        teamTwoAdapter = new TeamPlayersAdapter(activity, team2Players);
        teamTwoRecycler.setAdapter(teamTwoAdapter);

        dateView = findViewById(R.id.tvDate);
        matchNameView = findViewById(R.id.tvMatchName);
        timeView = findViewById(R.id.tvTime);
        venueView = findViewById(R.id.tvVenue);
        team1View = findViewById(R.id.tvTeam1);
        team2View = findViewById(R.id.tvTeam2);

        matchNameView.setText(matchName);
        dateView.setText(matchDate);
        timeView.setText(matchTime);
        venueView.setText(matchVenue);
        team1View.setText(team1Name);
        team2View.setText(team2Name);

        if (team1Players.size() == 0 || team2Players.size() == 0) {
            teamPlayersLayout.setVisibility(View.GONE);
        }

        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        adPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (PrefsHelper.isOnline()) {
            nativeAdText.setVisibility(View.VISIBLE);
            adsViewLayout.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.NATIVE_ADS_ID, Constants.AD_NAME);
            AdsDataModel adsDataModelDefault = AdsDataRepository.getDefaultAds();
            InterstitialAdsManager.getInstance().loadAd(activity, adsDataModelDefault.getAccountType(), adsDataModelDefault.getId(), adsDataModelDefault.getAccountNo(), true, Constants.AD_NAME);
            loadExitDialogAd(Constants.NATIVE_ADS_ID, Constants.AD_NAME);
        } else {
            nativeAdText.setVisibility(View.GONE);
            adsViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (MatchDataStore.getAppConfig() == null || !MatchDataStore.getAppConfig().getBack() || PrefsHelper.getVersionCode(activity).longValue() != MatchDataStore.getLong(Constants.VERSION_CODE)) {
            finish();
        } else {
            AdsDataModel adsDataModel1 = AdsDataRepository.getDefaultAds();
            InterstitialAdsManager.getInstance().showAd(activity, adsDataModel1.getAccountType(), adsDataModel1.getId(), adsDataModel1.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                @Override
                public void onAdDismissed(String meesage) {
                    finish();
                }
            }, true, true, Constants.AD_NAME);
        }
    }

    /**
     * Load native ads in activity
     */
    private void loadNativeAd(int adId, String adName) {
        AdsDataModel nativeAdsDataModel = AdsDataRepository.getAdsById(adId);
        NativeAdsManager.getInstance().loadNativeAd(activity, nativeAdsDataModel.getAccountType(), adId, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String msg) {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                adsViewLayout.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", msg + "");
            }

            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                adsViewLayout.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Display Nativ Ads==>", msg + "");
                mainSelectionView.setVisibility(View.VISIBLE);
                nativeAdText.setVisibility(View.GONE);
                adsViewLayout.setVisibility(View.VISIBLE);
            }
        }, nativeAdLayout, adPlaceholder, adName);
    }

    private void loadExitDialogAd(int adId, String adName) {
        AdsDataModel nativeAdsDataModel = AdsDataRepository.getAdsById(adId);
        NativeAdsManager.getInstance().showExitAd(activity, nativeAdsDataModel.getAccountType(), nativeAdsDataModel.getId(), new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String msg) {
                Log.e("Ads Exit Dlg==>", msg + "");
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Ads Exit Dlg==>", msg + "");
                loadNativeAd(adId, Constants.AD_NAME);
            }
        }, adId, adPlaceholder, adName);

    }
}
