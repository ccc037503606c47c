/*
 * Shows the scorecard of one completed match: a header with both teams' short names and flags, two
 * team tabs, and a ViewPager whose pages come from ScoreCardPagerAdapter. readIntentData copies
 * the match's fields into static fields that initViews and initToolbar read, so it must run first.
 * setClickListeners must follow initViews, because the team layouts are only looked up there.
 * Tapping a team tab moves the pager, and the page listener records the selected page and
 * recolours the tabs.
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
import androidx.viewpager.widget.ViewPager;

import com.ads.manager.InterstitialAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter.ScoreCardPagerAdapter;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.DebugLog;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import com.bumptech.glide.Glide;

public class CompletedScoreCardDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These static fields outlive the activity and are shared by every instance. When a later
     * start has no usable extra, they keep the previous match's values, or their initial 0 and
     * empty strings.
     */
    public static int matchId;
    public static String team1ShortName = "";
    public static String team2ShortName = "";
    /**
     * Static view references stay set after the activity finishes, until the next instance's
     * initViews replaces them.
     */
    public static TextView titleText, teamName1, matchTeam1Tab, matchTeam2Tab, totalScore1, totalScore2, description;
    public static String team1Name = "";
    public static String team2Name = "";
    public static String team1Flag = "";
    public static String team2Flag = "";
    public static ViewPager viewPager;
    public ScoreCardPagerAdapter pagerAdapter;
    /**
     * Starts at 0 and changes only in onPageSelected; onClick compares against it so it does not
     * move to the page already shown.
     */
    public int selectedPosition;
    public CompletedMatchesModel match;
    public ImageView teamFlag1, teamFlag2;
    public LinearLayout team2Layout, team1Layout;
    public Activity activity;
    public static TextView teamName2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_scorecard_detail);
        activity = this;
        readIntentData();
        initViews();
        initToolbar();
        setClickListeners();

    }

    public final void readIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constants.modelKey)) {
            match = (CompletedMatchesModel) intent.getSerializableExtra(Constants.modelKey);
            if (match != null) {
                matchId = match.getId();
                // A null short name appears in the title as the text "null", because initToolbar
                // joins the names with +.
                team1ShortName = match.getT1ShortName();
                team2ShortName = match.getT2ShortName();
                team1Name = match.getT1Name();
                team2Name = match.getT2Name();
                team1Flag = match.getT1Flag();
                team2Flag = match.getT2Falg();
            }
        }
        // matchId is logged even when no match was read; in that case it shows the value left from
        // before.
        DebugLog.log("5-2", "==>" + matchId);
    }

    public final void setClickListeners() {
        team2Layout.setOnClickListener(this);
        team1Layout.setOnClickListener(this);
    }

    public final void initToolbar() {
        titleText = findViewById(R.id.tvMainTitle);
        // With short names "A" and "B" the title reads "A vs B"; on a first open without an extra,
        // both are empty and it reads " vs ".
        String text = team1ShortName + " vs " + team2ShortName;
        titleText.setText(text);

        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
    }

    /**
     * Unlike the list screens, this one loads the interstitial only when PrefsHelper.isAdsEnabled
     * returns true.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(PrefsHelper.isAdsEnabled()) {
            AdsDataModel model = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().loadInterstitial(activity, model.getAccountType(), model.getId(),model.getAccountNo(), true, Constants.adPlacementId);
        }
    }

    public final void initViews() {

        description = findViewById(R.id.tvDescription);
        totalScore1 = findViewById(R.id.tvTotalScoreData);
        totalScore2 = findViewById(R.id.tvTotalScoreData2);
        teamName1 = findViewById(R.id.tvTeamName1);
        teamName2 = findViewById(R.id.tvTeamName2);
        teamFlag1 = findViewById(R.id.ivTeamFlag);
        teamFlag2 = findViewById(R.id.ivTeamFlag2);
        team2Layout = findViewById(R.id.llMatchTeam2);
        team1Layout = findViewById(R.id.llMatchTeam1);
        matchTeam1Tab = findViewById(R.id.tvMatchTeam1);
        matchTeam2Tab = findViewById(R.id.tvMatchTeam2);
        viewPager = findViewById(R.id.vpScorecard);


        pagerAdapter = new ScoreCardPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        teamName1.setText(team1ShortName);
        teamName2.setText(team2ShortName);
        // The ic_india drawable is shown while each flag loads from the string read from the
        // intent.
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_india).load(team1Flag).into(teamFlag1);
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_india).load(team2Flag).into(teamFlag2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recording the page here keeps selectedPosition in step with swipes as well as
                // tab taps, since setCurrentItem also triggers this callback when the page
                // changes.
                selectedPosition = position;
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        matchTeam1Tab.setText(team1Name);
        matchTeam2Tab.setText(team2Name);
    }

    /**
     * Both tabs are first reset to black text on light green; then only position 0 or 1 is
     * highlighted in white on dark green, and any other position leaves both reset. This runs only
     * from onPageSelected, so before the first page change the tab colours come from the layout.
     */
    public final void updateTabColors(int position) {

        matchTeam1Tab.setTextColor(activity.getResources().getColor(R.color.black));
        matchTeam2Tab.setTextColor(activity.getResources().getColor(R.color.black));

        matchTeam1Tab.setBackgroundColor(getResources().getColor(R.color.light_green_green));
        matchTeam2Tab.setBackgroundColor(getResources().getColor(R.color.light_green_green));
        switch (position) {
            case 0: //first tab was selected
                matchTeam1Tab.setTextColor(activity.getResources().getColor(R.color.white));
                matchTeam1Tab.setBackgroundColor(activity.getResources().getColor(R.color.dark_green));
                break;
            case 1://second tab was selected
                matchTeam2Tab.setTextColor(activity.getResources().getColor(R.color.white));
                matchTeam2Tab.setBackgroundColor(activity.getResources().getColor(R.color.dark_green));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial needs a loaded config with the back flag set and a back count equal to
        // the advertise count; otherwise finish runs at once.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack() && PrefsHelper.getBackCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            AdsDataModel model = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity, model.getAccountType(), model.getId(),model.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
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
    public void onClick(View v) {
        // Each team layout maps to a fixed page, team 1 to page 0 and team 2 to page 1; tapping
        // the tab that is already selected does nothing.
        if (v.getId() == R.id.llMatchTeam1) {
            if (selectedPosition != 0) {
                viewPager.setCurrentItem(0);
            }
        } else if (v.getId() == R.id.llMatchTeam2) {
            if (selectedPosition != 1) {
                viewPager.setCurrentItem(1);
            }
        }
    }
}
