/*
 * Shows one match's scorecard: team names, flags and per-innings totals in a header, and a
 * two-page ViewPager with one ScorecardInningsFragment per innings. onCreate reads the match from
 * the intent into static fields, binds views, then calls loadScoreCard, whose Retrofit callback
 * fills the static list inningsList and the score views and attaches ScorecardPagerAdapter. The
 * two team rows and the pager stay in step: a row click moves the pager, and each page change
 * records currentPage and recolours the rows. Leaving the screen goes through onBackPressed, which
 * may show an interstitial before finishing.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LivePastDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LivePastDetailResponseModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.SubCategoryModel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ads.manager.InterstitialAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.fragment.ScorecardInningsFragment;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiClient;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiService;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveScoreCardDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public CompletedMatchesModel matchModel;
    public Activity activity;
    /**
     * These views and team values are static, so they outlive this instance and are shared with
     * any other instance of the activity; the network callback in loadScoreCard writes to them
     * through the class name.
     */
    public static TextView tvMainTitle;
    public static TextView tvMatchTeam1;
    public static TextView tvMatchTeam2;
    /**
     * The team strings start empty and are overwritten only when the intent carries a non-null
     * model, so an instance opened without one keeps the values left by an earlier instance.
     */
    public static String team1ShortName = "";
    public static String team2ShortName = "";
    public static String team1Name = "";
    public static String team2Name = "";
    public static String team2Flag = "";
    public static String team1Flag = "";
    public static int matchId;
    public LinearLayout llMatchTeam1;
    public LinearLayout llMatchTeam2;
    /**
     * Cleared and refilled by each successful scorecard response; this same list object is handed
     * to the adapter, so notifyDataSetChanged sees its new contents.
     */
    public static ArrayList<SubCategoryModel> inningsList = new ArrayList<>();
    /**
     * Starts at 0 and is updated by onPageSelected; onClick compares against it so that tapping
     * the row of the page already shown does nothing.
     */
    public int currentPage;
    public static TextView tvDescription;
    public static TextView tvTotalScoreData2;
    public static TextView tvTotalScoreData;
    public static TextView tvTeamName1;
    public static TextView tvTeamName2;
    public ImageView ivTeamFlag;
    public ImageView ivTeamFlag2;
    public static ViewPager vpScorecard;


    /**
     * Holds one fragment per page, built from the innings at that position in items.
     */
    public static class ScorecardPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<SubCategoryModel> items;

        public ScorecardPagerAdapter(FragmentManager fm, ArrayList<SubCategoryModel> list) {
            // With this behaviour only the visible fragment is moved to the resumed state;
            // neighbouring pages stay created but not resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.items = list;
        }

        // page count: always one page per innings
        @Override
        public int getCount() {
            // The count is fixed at 2 whatever items holds, and getItem reads items.get(position)
            // for positions 0 and 1. loadScoreCard therefore pads a single innings with null and
            // attaches the adapter only when the list has exactly two entries.
            return 2;
        }

        // page title
        @Override
        public CharSequence getPageTitle(int index) {
            // Defers to the base PagerAdapter, which returns null, so pages have no titles.
            return super.getPageTitle(index);
        }

        // fragment for the given page
        @Override
        public Fragment getItem(int position) {
            // When only one innings was played, position 1 holds the null padding entry, so the
            // second fragment is created from null.
            return ScorecardInningsFragment.newInstance(items.get(position));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_live_scorecard_detail);
        this.activity = this;
        // The order matters. The extras must fill the static team fields before initViews and
        // setupToolbar put them on screen, and initViews must assign the team rows before
        // setListeners attaches to them, or those fields would still be null.
        readIntentExtras();
        initViews();
        setupToolbar();
        setListeners();
    }

    /**
     * Copies id, short names, full names and flag URLs from the serialized model into the static
     * fields. If the extra is missing or null, every field keeps its previous value.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constants.modelKey)) {
            this.matchModel = (CompletedMatchesModel) intent.getSerializableExtra(Constants.modelKey);
            if (this.matchModel != null) {
                matchId = this.matchModel.getId();
                team1ShortName = this.matchModel.getT1ShortName();
                team2ShortName = this.matchModel.getT2ShortName();
                team1Name = this.matchModel.getT1Name();
                team2Name = this.matchModel.getT2Name();
                team1Flag = this.matchModel.getT1Flag();
                team2Flag = this.matchModel.getT2Falg();
            }
        }
    }

    @Override
    public void onStart() {
        // Each time the screen becomes visible with ads enabled, an interstitial load is
        // requested; onBackPressed may show it later.
        super.onStart();
        if (PrefsHelper.isAdsEnabled()) {
            AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().loadInterstitial(this.activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true, Constants.adPlacementId);
        }
    }

    @Override
    public void onBackPressed() {
        // An interstitial is shown on back only if the config exists, its back flag is set and the
        // back count equals the stored count. In that case finish waits for onAdClosed.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack() && PrefsHelper.getBackCount(this.activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(this.activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                @Override
                public void onAdClosed(String message) {
                    finish();
                }
            }, true, true, Constants.adPlacementId);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        ViewPager viewPager;
        int page;
        // Team 1 maps to page 0 and team 2 to page 1. For example, with currentPage 1, tapping
        // llMatchTeam1 calls setCurrentItem(0), and onPageSelected then updates currentPage and
        // the row colours.
        if (view.getId() == R.id.llMatchTeam1) {
            if (this.currentPage != 0) {
                viewPager = vpScorecard;
                page = 0;
            } else {
                return;
            }
        } else if (view.getId() == R.id.llMatchTeam2 && this.currentPage != 1) {
            viewPager = vpScorecard;
            page = 1;
        } else {
            return;
        }
        viewPager.setCurrentItem(page);
    }

    public final void setupToolbar() {
        tvMainTitle = findViewById(R.id.tvMainTitle);
        // For example, short names "AAA" and "BBB" give the title "AAA vs BBB".
        tvMainTitle.setText(team1ShortName + " vs " + team2ShortName);
        // The toolbar arrow goes through onBackPressed, so it follows the same ad rule as the
        // system back button.
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
    }

    /**
     * Binds the header views, shows names and flags from the static fields, wires the page
     * listener, and starts the scorecard request.
     */
    public final void initViews() {
        tvDescription = findViewById(R.id.tvDescription);
        tvTotalScoreData = findViewById(R.id.tvTotalScoreData);
        tvTotalScoreData2 = findViewById(R.id.tvTotalScoreData2);
        tvTeamName1 = findViewById(R.id.tvTeamName1);
        tvTeamName2 = findViewById(R.id.tvTeamName2);
        ivTeamFlag = findViewById(R.id.ivTeamFlag);
        ivTeamFlag2 = findViewById(R.id.ivTeamFlag2);
        llMatchTeam2 = findViewById(R.id.llMatchTeam2);
        llMatchTeam1 = findViewById(R.id.llMatchTeam1);
        tvMatchTeam1 = findViewById(R.id.tvMatchTeam1);
        tvMatchTeam2 = findViewById(R.id.tvMatchTeam2);
        vpScorecard = findViewById(R.id.vpScorecard);
        tvTeamName1.setText(team1ShortName);
        tvTeamName2.setText(team2ShortName);
        // load the team flags, with a placeholder image
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_india).load(team1Flag).into(ivTeamFlag);
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_india).load(team2Flag).into(ivTeamFlag2);
        vpScorecard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both user swipes and setCurrentItem calls from onClick reach this point, so
                // currentPage and the row highlight always follow the visible page.
                currentPage = position;
                updateTabSelection(position);
            }
        });
        tvMatchTeam1.setText(team1Name);
        tvMatchTeam2.setText(team2Name);
        // The scorecard is requested only when isNetworkAvailable passes. Otherwise no adapter is set
        // and the pager stays empty.
        if (PrefsHelper.isNetworkAvailable(this.activity, true, false)) {
            loadScoreCard();
        }
    }

    public final void setListeners() {
        llMatchTeam2.setOnClickListener(this);
        llMatchTeam1.setOnClickListener(this);
    }

    public final void loadScoreCard() {
        // The progress indicator is hidden in both callbacks, so it is removed whether the request
        // succeeds or fails.
        PrefsHelper.showProgress(this.activity, this.activity.getResources().getString(R.string.loading));
        // create the API service and enqueue the scorecard request
        ApiClient.getClient().create(ApiService.class).getScoreCard(String.valueOf(matchId)).enqueue(new Callback<LivePastDetailResponseModel>() {
            @Override
            public void onFailure(Call<LivePastDetailResponseModel> call, Throwable throwable) {
                throwable.printStackTrace();
                PrefsHelper.hideProgress();
                PrefsHelper.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), false);
            }

            @Override
            public void onResponse(Call<LivePastDetailResponseModel> call, Response<LivePastDetailResponseModel> response) {
                PrefsHelper.hideProgress();
                if (response.isSuccessful()) {
                    LivePastDetailResponseModel body = response.body();
                    // Only responseCode 1 counts as data. A non-successful HTTP response, a null
                    // body or any other code returns with the progress hidden, no alert and the
                    // pager left unchanged.
                    if (body != null && body.getResponseCode() == 1) {
                        LivePastDataModel data = body.getData();
                        if (data != null) {
                            LiveScoreCardDetailActivity.inningsList.clear();
                            if (!(data.getCricketScore() == null || data.getCricketScore().getInnings() == null || data.getCricketScore().getInnings().size() <= 0)) {
                                for (int i = 0; i < data.getCricketScore().getInnings().size(); i++) {
                                    // An innings whose status is empty is skipped. It adds no page
                                    // and sets no score.
                                    if (!PrefsHelper.isEmpty(data.getCricketScore().getInnings().get(i).getStatus())) {
                                        LiveScoreCardDetailActivity.inningsList.add(data.getCricketScore().getInnings().get(i));
                                        int runs = data.getCricketScore().getInnings().get(i).getRuns();
                                        int wickets = data.getCricketScore().getInnings().get(i).getWickets();
                                        String overs = data.getCricketScore().getInnings().get(i).getOvers();
                                        // For example, runs 150, wickets 4 and overs "20.0" give
                                        // "150/4 (20.0)".
                                        String score = runs + "/" + wickets + " " + ("(" + overs + ")");
                                        // i indexes the full innings list, not the filtered one.
                                        // If innings 0 is skipped for an empty status, innings 1
                                        // still goes to the second score view.
                                        if (i == 0) {
                                            LiveScoreCardDetailActivity.tvTotalScoreData.setText(score);
                                        } else {
                                            LiveScoreCardDetailActivity.tvTotalScoreData2.setText(score);
                                        }
                                    }
                                }
                            }
                            // A single innings is padded to two entries so that getCount's fixed 2
                            // never reads past the end of the list.
                            if (LiveScoreCardDetailActivity.inningsList.size() == 1) {
                                LiveScoreCardDetailActivity.inningsList.add(null);
                            }
                            CompletedMatchesModel cricketScore = data.getCricketScore();
                            if (cricketScore != null) {
                                LiveScoreCardDetailActivity.tvDescription.setText(cricketScore.getDescription());
                            }
                            // Zero innings, or more than two, leaves the list at a size other than
                            // 2. No new adapter is attached then; an existing one is only
                            // refreshed.
                            if (LiveScoreCardDetailActivity.inningsList == null || LiveScoreCardDetailActivity.inningsList.size() != 2) {
                                if (pagerAdapter != null) {
                                    // refresh the existing pages
                                    pagerAdapter.notifyDataSetChanged();
                                    return;
                                }
                                return;
                            }
                            // getSupportFragmentManager() supplies the fragment manager for the pager adapter
                            pagerAdapter = new ScorecardPagerAdapter(getSupportFragmentManager(), inningsList);
                            vpScorecard.setAdapter(pagerAdapter);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        });
    }

    /**
     * First resets both rows to black text on light green, then highlights the selected row with
     * white on dark green. A position other than 0 or 1 leaves both rows unhighlighted.
     */
    public final void updateTabSelection(int position) {
        tvMatchTeam1.setTextColor(this.activity.getResources().getColor(R.color.black));
        tvMatchTeam2.setTextColor(this.activity.getResources().getColor(R.color.black));
        tvMatchTeam1.setBackgroundColor(getResources().getColor(R.color.light_green_green));
        tvMatchTeam2.setBackgroundColor(getResources().getColor(R.color.light_green_green));
        if (position == 0) {
            tvMatchTeam1.setTextColor(this.activity.getResources().getColor(R.color.white));
            tvMatchTeam1.setBackgroundColor(this.activity.getResources().getColor(R.color.dark_green));
        } else if (position == 1) {
            tvMatchTeam2.setTextColor(this.activity.getResources().getColor(R.color.white));
            tvMatchTeam2.setBackgroundColor(this.activity.getResources().getColor(R.color.dark_green));
        }
    }

    /**
     * Null until the first response with exactly two innings entries; the refresh branch in
     * loadScoreCard checks it for null.
     */
    public ScorecardPagerAdapter pagerAdapter;

}
