/*
 * Shows the details of one completed match read from MatchDataStore: its name, date, time, venue
 * and both team names. When both teams have players, it also lists each team's players. onCreate
 * sets up the back arrow and the optional promo banner, copies the stored match into fields, and
 * then binds those fields to the views. onStart requests native, interstitial and exit-dialog ads
 * when ads are enabled. A back press either finishes at once or first shows an interstitial,
 * depending on the stored config and a back-press count.
 */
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

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter.TeamPlayersAdapter;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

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
    /**
     * Stays null when no match is stored. In that case the text fields below keep their empty
     * defaults.
     */
    private CompletedMatchesModel completedMatch = null;
    /**
     * Empty-string defaults, so the text views show blanks when no match is stored.
     */
    private String matchName = "", matchDate = "", matchTime = "", matchVenue = "", team1Name = "", team2Name = "";
    /**
     * These start empty, so the adapters and the size check in setupViews have lists even without
     * a stored match. loadMatchDetails replaces them with the model's own lists.
     */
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
        // Must run before setupViews, which builds the adapters from team1Players and team2Players
        // and sets the texts. If the order were swapped, the views would only see the empty
        // defaults.
        loadMatchDetails();
        setupViews();
    }

    private void loadMatchDetails() {
        // Takes whatever match is held in the shared store. Nothing is read from the Intent.
        completedMatch = MatchDataStore.getMatchModel();
        if (completedMatch != null) {
            matchName = completedMatch.getMatchName();
            matchDate = completedMatch.getDate();
            matchTime = completedMatch.getTime();
            matchVenue = completedMatch.getVenue();

            team1Name = completedMatch.getTeam1();
            team2Name = completedMatch.getTeam2();

            // The adapters created in setupViews receive these same list objects.
            team1Players = completedMatch.getTeam1Player();
            team2Players = completedMatch.getTeam2Player();
        }
    }

    private void setupBackButton() {
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> {
            onBackPressed();
        });

        // The promo GIF banner appears only when the stored advertise-available value equals "2",
        // ignoring case. A tap opens PromoConfig.promoUrl with ACTION_VIEW.
        if (!PrefsHelper.isEmpty(MatchDataStore.getString(Constants.advertiseAvailableKey)) && MatchDataStore.getString(Constants.advertiseAvailableKey).equalsIgnoreCase("2")) {
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(PromoConfig.getGifResource());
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
        // The adapter is built from the list that loadMatchDetails filled in.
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

        // The whole players block is hidden if either team has no players. For example, 11 players
        // against 0 hides both lists.
        if (team1Players.size() == 0 || team2Players.size() == 0) {
            teamPlayersLayout.setVisibility(View.GONE);
        }

        mainSelectionView = findViewById(R.id.llMainSelection);
        // The ad views are looked up inside the main selection container. onStart uses them, and
        // it always runs after onCreate has assigned them.
        nativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        adPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on each start, so ads are requested every time the screen becomes visible.
        if (PrefsHelper.isAdsEnabled()) {
            nativeAdText.setVisibility(View.VISIBLE);
            adsViewLayout.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.statusActive, Constants.adPlacementId);
            AdsDataModel adsDataModelDefault = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().loadInterstitial(activity, adsDataModelDefault.getAccountType(), adsDataModelDefault.getId(), adsDataModelDefault.getAccountNo(), true, Constants.adPlacementId);
            loadExitDialogAd(Constants.statusActive, Constants.adPlacementId);
        } else {
            nativeAdText.setVisibility(View.GONE);
            adsViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes straight away unless a config exists, its back flag is true and the back count
        // equals the stored advertise count. For example, with a stored count of 3, a back count
        // of 3 shows the interstitial, while a back count of 2 finishes immediately.
        if (MatchDataStore.getConfig() == null || !MatchDataStore.getConfig().getBack() || PrefsHelper.getBackCount(activity) != MatchDataStore.getLong(Constants.advertiseCountKey)) {
            finish();
        } else {
            AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                @Override
                public void onAdClosed(String message) {
                    // Once the ad has been shown, the activity finishes only when the ad manager
                    // reports it closed.
                    finish();
                }
            }, true, true, Constants.adPlacementId);
        }
    }

    /**
     * Load native ads in activity
     */
    private void loadNativeAd(int adId, String adName) {
        // Looks up the native ad settings for adId. Only the account type from this model is
        // passed on.
        AdsDataModel nativeAdsDataModel = AdsDataRepository.getNativeAdData(adId);
        NativeAdsManager.getInstance().showNativeAd(activity, nativeAdsDataModel.getAccountType(), adId, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String msg) {
                // On failure, and likewise on close, the main selection area and the ad layout are
                // hidden and the text view is shown instead. A successful load reverses all three
                // visibilities.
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
        AdsDataModel nativeAdsDataModel = AdsDataRepository.getNativeAdData(adId);
        // The exit ad is given the same adPlaceholder frame that the native ad uses.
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
                // When the exit ad loads, the native ad is requested a second time for the same
                // placement.
                loadNativeAd(adId, Constants.adPlacementId);
            }
        }, adId, adPlaceholder, adName);

    }
}
