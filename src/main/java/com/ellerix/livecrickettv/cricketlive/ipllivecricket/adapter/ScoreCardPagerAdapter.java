package com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity.CompletedScoreCardDetailActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiClient;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiService;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.fragment.ScorecardInningsFragment;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LivePastDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LivePastDetailResponseModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.SubCategoryModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two innings pages of the completed match in CompletedScoreCardDetailActivity.matchId. The
 * scorecard is requested once, when the adapter is made; until it arrives, or when an innings is
 * missing, a page is empty. The answer also fills the activity's static score and description
 * views, as LiveScoreCardDetailActivity.loadScoreCard does.
 */
public class ScoreCardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * This list is filled only by showScoreCard. It holds the innings that have a status, in
     * server order, so an index here can differ from the server's index once an innings is
     * skipped.
     */
    public ArrayList<SubCategoryModel> inningsList = new ArrayList<>();

    public ScoreCardPagerAdapter(@NonNull FragmentManager fm) {
        // Only the page on screen is resumed; the other page stays at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The request starts from the constructor, so CompletedScoreCardDetailActivity.matchId
        // must already be set when the adapter is made.
        loadScoreCard();
    }

    public final void loadScoreCard() {
        // ApiClient delivers callbacks on the main thread, which lets showScoreCard set text on
        // views. An unsuccessful reply, a null body or a code other than 1 leaves the pages empty;
        // a failure is only logged.
        ApiClient.getClient().create(ApiService.class).getScoreCard(String.valueOf(CompletedScoreCardDetailActivity.matchId)).enqueue(new Callback<LivePastDetailResponseModel>() {
            @Override
            public void onResponse(Call<LivePastDetailResponseModel> call, Response<LivePastDetailResponseModel> response) {
                if (response.isSuccessful()) {
                    LivePastDetailResponseModel body = response.body();
                    if (body != null && body.getResponseCode() == 1) {
                        showScoreCard(body.getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<LivePastDetailResponseModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Keeps the innings that have a status and writes their scores to the activity. As on the
     * live scorecard, the first innings of the server list goes to the first score field and any
     * later one to the second.
     */
    public final void showScoreCard(LivePastDataModel data) {
        if (data == null) {
            return;
        }
        inningsList.clear();
        CompletedMatchesModel cricketScore = data.getCricketScore();
        if (cricketScore != null && cricketScore.getInnings() != null) {
            for (int i = 0; i < cricketScore.getInnings().size(); i++) {
                SubCategoryModel innings = cricketScore.getInnings().get(i);
                if (!PrefsHelper.isEmpty(innings.getStatus())) {
                    inningsList.add(innings);
                    String score = ScorecardInningsFragment.formatScore(innings);
                    // This uses the server index, not the index in inningsList. If the first
                    // innings has no status, the second still goes to totalScore2 and totalScore1
                    // keeps its earlier text.
                    if (i == 0) {
                        CompletedScoreCardDetailActivity.totalScore1.setText(score);
                    } else {
                        CompletedScoreCardDetailActivity.totalScore2.setText(score);
                    }
                }
            }
        }
        // The description is written even when the innings list is missing.
        if (cricketScore != null) {
            CompletedScoreCardDetailActivity.description.setText(cricketScore.getDescription());
        }
        notifyDataSetChanged();
    }

    // Always two pages, one per team tab.
    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Pages past the end of inningsList get a null innings and stay empty. With one innings
        // kept, page 1 is empty.
        return ScorecardInningsFragment.newInstance(position < inningsList.size() ? inningsList.get(position) : null);
    }

    // Pages made before the scorecard arrived are rebuilt by notifyDataSetChanged.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
