/*
 * Shows completed series as a list fetched from the server and opens the chosen series in
 * CompletedMatchesActivity. onCreate builds the list view, starts the fetch through initViews when
 * the network check passes, and sets up the title bar. The Retrofit callback then fills
 * matchDataList, inserts ad placeholder rows, and either attaches a SeriesAdapter or shows the
 * no-data view. Item clicks and back presses share one pattern: an interstitial is shown first
 * when a stored counter equals the configured advertise count, and navigation or finish happens in
 * the ad's close callback; otherwise it happens at once.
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
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter.SeriesAdapter;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiClient;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiService;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedResponseModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComSeriesActivity extends BaseAdActivity  implements SeriesAdapter.OnItemClickListener{

    public Activity activity;
    public TextView noDataView;
    public RecyclerView recyclerView;
    public SeriesAdapter adapter;
    /**
     * Replaced by the server's list in onResponse, which then inserts placeholder rows of type
     * "1". onItemClick indexes into this same list, so adapter positions and list indexes stay
     * aligned.
     */
    public ArrayList<CompletedMatchDataModel> matchDataList = new ArrayList<>();
    public TextView titleView;
    /**
     * Both lists are filled only in onResponse and are used only to decide whether the adapter is
     * attached. They start empty and are not cleared between fetches.
     */
    public ArrayList<CompletedMatchesModel> matches=new ArrayList<>();
    public ArrayList<String> titles=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_matches);
        activity = this;
        initViews();
        initTitle();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible, so coming back from
        // CompletedMatchesActivity requests the interstitial again with the current ad data.
        AdsDataModel model = AdsDataRepository.getInterstitialAdData();
        InterstitialAdsManager.getInstance().loadInterstitial(activity, model.getAccountType(), model.getId(),model.getAccountNo(), true, Constants.adPlacementId);
    }

    public final void initViews() {
        noDataView = findViewById(R.id.tvNoDataFound);
        recyclerView = findViewById(R.id.rvLiveMatches);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false));

        // When the check returns false, no request is made and neither the list nor the no-data
        // view is changed.
        if (PrefsHelper.isNetworkAvailable(activity, true, false)) {
            loadCompletedSeries();
        }
    }

    public final void loadCompletedSeries() {
        PrefsHelper.showProgress(activity, activity.getResources().getString(R.string.loading));
        // The call runs asynchronously, and the progress dialog shown just above stays up until
        // one of the two callbacks hides it.
        Call<CompletedResponseModel> call = ApiClient.getClient().create(ApiService.class).getCompletedSeries();
        call.enqueue(new Callback<CompletedResponseModel>() {
            @Override
            public void onResponse(Call<CompletedResponseModel> call, Response<CompletedResponseModel> response) {

                // The dialog is hidden for every response, including unsuccessful ones. An
                // unsuccessful response shows the no-data view.
                PrefsHelper.hideProgress();
                if (response.isSuccessful()) {
                    CompletedResponseModel data = response.body();
                    // A null body, or any response code other than 1, falls to the else branch and
                    // shows the no-data view.
                    if (data != null && data.getResponseCode() == 1) {

                        matchDataList= data.getData();

                            if (matchDataList != null && matchDataList.size() > 0) {
                                for (int i = 0; i < matchDataList.size(); i++) {
                                    titles.add(matchDataList.get(i).getTitle());
                                    // matches collects every match of every series into one list;
                                    // it is not given to the adapter.
                                    matches.addAll(matchDataList.get(i).getMatch());
                                }
                            }
                        // Insert an ad placeholder item every five positions
                        if (matchDataList != null && matchDataList.size() > 0) {
                            // Each insert shifts later items and grows the list, so placeholders
                            // land at indexes 0, 5, 10 and so on. For example, five series A to E
                            // become P,A,B,C,D,E after i = 0; at i = 5 another P goes before E,
                            // giving P,A,B,C,D,P,E, and the loop stops at size 7.
                            for (int i = 0; i < matchDataList.size(); i++) {
                                    if (i % 5 == 0) {
                                        CompletedMatchDataModel model = new CompletedMatchDataModel();
                                        model.setType("1");
                                        matchDataList.add(i, model);
                                    }

                            }
                        }


                        // The adapter is attached only if the response held at least one series
                        // and those series together held at least one match. Series with no
                        // matches give the no-data view even though matchDataList is not empty.
                        if(titles!=null&&titles.size()>0&&matches!=null&&matches.size()>0) {
                            adapter = new SeriesAdapter(activity, matchDataList, ComSeriesActivity.this,recyclerView);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in1));
                            noDataView.setVisibility(View.GONE);
                        }else{
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        if(data!=null&&data.getResponseCode()==0){
                        }
                        noDataView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<CompletedResponseModel> call, Throwable t) {
                // Network errors and conversion failures both land here, and the dialog is hidden
                // so it does not outlive the request.
                t.printStackTrace();
                PrefsHelper.hideProgress();
                noDataView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });

    }

    public final void initTitle() {
        titleView=findViewById(R.id.tvMainTitle);
        titleView.setText(R.string.leagues);
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onItemClick(int position) {

        // position counts the placeholder rows, so it maps straight onto matchDataList; the chosen
        // series is sent as a Serializable extra under modelKey.
        CompletedMatchDataModel model = matchDataList.get(position);

        // The ad is shown only on an exact match with the stored advertise count, and the next
        // screen then starts from the ad's callback; any other count opens it at once.
        if (PrefsHelper.getClickCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(),adsDataModel.getAccountNo(), unused ->
                    startActivity(new Intent(activity, CompletedMatchesActivity.class).putExtra(Constants.modelKey, model)), true, true, Constants.adPlacementId);
        }else{
            startActivity(new Intent(activity, CompletedMatchesActivity.class).putExtra(Constants.modelKey, model));
        }
    }

    @Override
    public void onBackPressed() {
        // The ad needs all three: a loaded config, its back flag set, and the back counter equal
        // to the advertise count. When the ad runs, finish waits for onAdClosed.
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

}
