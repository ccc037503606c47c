/*
 * Lists live matches fetched from the API in a vertical RecyclerView, with ad rows mixed in.
 * onCreate binds the views and, when the device is online, starts loadMatches. The response
 * replaces modelArrayList, which MatchesAdapter and onItemClick both read, so tap positions index
 * the same list, ad rows included. onStart preloads an interstitial, which item taps and back
 * press show when a stored counter equals the configured advertise count. A tap opens one of two
 * detail screens, chosen by the config live flag, and passes the match model as an extra.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.ResponseModel;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter.MatchesAdapter;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiClient;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiService;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.droidsonroids.gif.GifImageView;

public class LiveMatchesActivity extends BaseAdActivity implements MatchesAdapter.OnItemClickListener {

    public Activity hostActivity;
    public RecyclerView rvLiveMatches;
    public TextView tvMainTitle;
    public TextView tvNoDataFound;

    /**
     * Starts empty and is replaced in full by the API data in loadMatches. Until then it holds no
     * rows, and onItemClick indexes into whatever list is current.
     */
    public ArrayList<CompletedMatchesModel> modelArrayList = new ArrayList<>();

    public MatchesAdapter matchesAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_matches);
        hostActivity = this;
        initRecycler();
        initTitleAndGif();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Preloading here lets the later showInterstitial calls from taps and back press use an ad
        // that is already loaded.
        AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
        InterstitialAdsManager.getInstance().loadInterstitial(hostActivity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true, Constants.adPlacementId);
    }

    @Override
    public void onBackPressed() {

        // Same gate as the start screen: the config's back flag is set and the back count equals
        // the advertise count. After the ad closes, or right away otherwise, the screen just
        // finishes.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack() && PrefsHelper.getBackCount(hostActivity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(hostActivity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                @Override
                public void onAdClosed(String error) {
                    finish();
                }
            }, true, true, Constants.adPlacementId);
        } else {

            finish();
        }


    }

    @Override
    public void onItemClick(String id, final int position) {

        // position comes from the adapter built on this same list, so ad rows and matches share
        // one index space.
        final CompletedMatchesModel model = modelArrayList.get(position);

        // When the click count equals the advertise count, the detail screen opens only after the
        // interstitial closes. Otherwise it opens at once.
        if (PrefsHelper.getClickCount(hostActivity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            // show Ads
            AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(hostActivity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                @Override
                public void onAdClosed(String error) {
                    Activity act;
                    Intent intent;
                    // Live flag false opens LiveScoreCardDetailActivity, and true opens
                    // LiveServerandScoreCardButtonsActivity. The else branch below makes the same
                    // choice.
                    if (!MatchDataStore.getConfig().getLive()) {
                        act = LiveMatchesActivity.this;
                        intent = new Intent(hostActivity, LiveScoreCardDetailActivity.class);
                    } else {
                        act = LiveMatchesActivity.this;
                        intent = new Intent(hostActivity, LiveServerandScoreCardButtonsActivity.class);
                    }
                    act.startActivity(intent.putExtra(Constants.modelKey, model));

                }
            }, true, true, Constants.adPlacementId);

        } else {
            Intent intent;

            if (!MatchDataStore.getConfig().getLive()) {
                intent = new Intent(hostActivity, LiveScoreCardDetailActivity.class);
            } else {
                intent = new Intent(hostActivity, LiveServerandScoreCardButtonsActivity.class);
            }

            startActivity(intent.putExtra(Constants.modelKey, model));
        }

    }

    public final void loadMatches() {
        PrefsHelper.showProgress(hostActivity, hostActivity.getResources().getString(R.string.loading));
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ResponseModel> call = apiService.getLiveMatches();
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onFailure(Call<ResponseModel> call, Throwable e) {
                e.printStackTrace();
                PrefsHelper.hideProgress();
                tvNoDataFound.setVisibility(View.VISIBLE);
                rvLiveMatches.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                // The progress indicator is hidden on every response. A non-successful HTTP status
                // leaves the list and the no-data label as they were.
                PrefsHelper.hideProgress();
                if (response.isSuccessful()) {
                    ResponseModel model = response.body();
                    // Only responseCode 1 is treated as data. Code 0 and any other value both show
                    // the no-data label.
                    if (model != null && model.getResponseCode() == 1) {
                        modelArrayList = model.getData();

                        // put an ad row before every fifth entry
                        if (modelArrayList != null && modelArrayList.size() > 0) {
                            // The loop bound reads the growing size on each pass. Trace with
                            // matches a to f: at i=0 an ad goes first, and at i=5 a second ad
                            // lands before e, giving [ad,a,b,c,d,ad,e,f], so ads sit at indices 0,
                            // 5, 10 and so on.
                            for (int i = 0; i < modelArrayList.size(); i++) {
                                if (i % 5 == 0) {
                                    CompletedMatchesModel adsModel = new CompletedMatchesModel();
                                    adsModel.setType("1");
                                    modelArrayList.add(i, adsModel);
                                }
                            }
                        }
                        if (modelArrayList != null && modelArrayList.size() > 0) {
                            // The adapter gets the list, this activity as the click listener, and
                            // the RecyclerView. It is rebuilt on each successful load.
                            matchesAdapter = new MatchesAdapter(hostActivity, modelArrayList, LiveMatchesActivity.this, rvLiveMatches);
                            rvLiveMatches.setAdapter(matchesAdapter);
                            rvLiveMatches.setAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.zoom_in1));
                            tvNoDataFound.setVisibility(View.GONE);
                        } else {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            rvLiveMatches.setVisibility(View.GONE);
                        }

                    } else {
                        if (model != null && model.getResponseCode() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            rvLiveMatches.setVisibility(View.GONE);
                        } else {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            rvLiveMatches.setVisibility(View.GONE);

                        }
                    }
                }
            }
        });
    }

    public final void initTitleAndGif() {

        tvMainTitle = findViewById(R.id.tvMainTitle);
        tvMainTitle.setText(R.string.live_matches);
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());


        // The promo GIF is shown only when the stored advertise-available value equals "2",
        // ignoring case. Tapping it opens PromoConfig.promoUrl in a viewer.
        if (!PrefsHelper.isEmpty(MatchDataStore.getString(Constants.advertiseAvailableKey))) {
            if (MatchDataStore.getString(Constants.advertiseAvailableKey).equalsIgnoreCase("2")) {
                findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
                GifImageView givQuize = findViewById(R.id.givQuize);
                givQuize.setImageResource(PromoConfig.getGifResource());
                findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
                givQuize.setOnClickListener(v -> hostActivity.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoConfig.promoUrl)))
                );
            }
        }
    }

    public final void initRecycler() {

        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        rvLiveMatches = findViewById(R.id.rvLiveMatches);
        rvLiveMatches.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        // Matches are fetched only when isNetworkAvailable approves. Otherwise the list stays
        // empty, and the no-data label is not changed here.
        if (PrefsHelper.isNetworkAvailable(hostActivity, true, false)) {
            loadMatches();
        }
    }

}
