/*
 * Lists the matches of one completed series handed over in the intent and opens a match's
 * scorecard on click. loadIntentData must run before initViews, because initViews inserts ad
 * placeholder rows into matches and then picks the adapter or the no-data view based on what
 * matches holds. Clicks and back presses show an interstitial first only when the stored counter
 * equals the configured advertise count.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.manager.InterstitialAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter.MatchesAdapter;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.ArrayList;

public class CompletedMatchesActivity extends BaseAdActivity implements MatchesAdapter.OnItemClickListener {

    public Activity activity;
    public RecyclerView recyclerView;
    public MatchesAdapter adapter;
    public CompletedMatchDataModel selectedMatchData;
    /**
     * Starts empty and is replaced by the series' own match list when the extra is present;
     * initViews then inserts the placeholders.
     */
    public ArrayList<CompletedMatchesModel> matches = new ArrayList<>();
    public TextView noDataView;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_matches);
        activity = this;
        loadIntentData();
        initViews();
        initTitle();
    }

    @Override
    public void onStart() {
        super.onStart();
        AdsDataModel model = AdsDataRepository.getInterstitialAdData();

        // Requested on every start, so returning from the scorecard screen loads an interstitial
        // again.
        InterstitialAdsManager.getInstance().loadInterstitial(activity, model.getAccountType(), model.getId(),model.getAccountNo(), true, Constants.adPlacementId);
    }


    @Override
    public void onBackPressed() {
        // The ad is tried only when the config is loaded, its back flag is set, and the back count
        // equals the advertise count; finish then waits for onAdClosed.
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

    public final void initViews() {
        noDataView = findViewById(R.id.tvNoDataFound);
        recyclerView = findViewById(R.id.rvLiveMatches);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Insert an ad placeholder item every five positions
        if (matches != null && matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                if (i % 5 == 0) {
                    CompletedMatchesModel model = new CompletedMatchesModel();
                    model.setType("1");
                    matches.add(i, model);
                }
            }
        }


        // A null list from the model, or a series with no matches, skips the loop above and shows
        // the no-data view.
        if (matches != null && matches.size() > 0) {
            adapter = new MatchesAdapter(activity, matches, this, recyclerView);
            recyclerView.setAdapter(adapter);
            recyclerView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in1));
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    public final void loadIntentData() {
        Intent intent = getIntent();
        // Without the extra, or with a null model, matches stays the empty list and the screen
        // shows no data.
        if (intent.hasExtra(Constants.modelKey)) {
            selectedMatchData = (CompletedMatchDataModel) intent.getSerializableExtra(Constants.modelKey);
            if (selectedMatchData != null) {
                // A null result here is handled by the null check in initViews.
                matches = selectedMatchData.getMatch();
            }
        }
    }

    /**
     * Only itemClickKey events navigate. The position indexes matches, which includes the
     * placeholders.
     */
    @Override
    public void onItemClick(String type, int position) {
        // The adapter reports a type with each click; the comparison ignores case, and any other
        // type does nothing.
        if (type.equalsIgnoreCase(Constants.itemClickKey)) {
            CompletedMatchesModel model = matches.get(position);
            // When the counter equals the advertise count, the scorecard opens from the
            // interstitial callback; otherwise it opens at once. The match is passed as a
            // Serializable extra under modelKey.
            if (PrefsHelper.getClickCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
                AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
                InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(),adsDataModel.getAccountNo(), unused ->
                        startActivity(new Intent(activity, CompletedScoreCardDetailActivity.class).putExtra(Constants.modelKey, model)), true, true, Constants.adPlacementId);
            }else{
                startActivity(new Intent(activity, CompletedScoreCardDetailActivity.class).putExtra(Constants.modelKey, model));
            }
        }
    }
    public final void initTitle() {
        titleView=findViewById(R.id.tvMainTitle);
        titleView.setText(R.string.completes_matches);
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
    }
}
