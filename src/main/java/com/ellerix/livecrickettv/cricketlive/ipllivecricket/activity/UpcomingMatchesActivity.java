/*
 * Lists upcoming matches fetched from the API and opens UpcomingMatchesSlcActivity for a tapped
 * match, passing the match model as an extra. onCreate sets up the header, which has an optional
 * promo GIF, and the list. The fetch runs only when a network check passes; it fills matches,
 * inserts a placeholder row before each group of up to four matches, and hands the list to
 * MatchesAdapter. onStart preloads an interstitial. Back navigation and item taps may show that
 * interstitial first, depending on PrefsHelper counters compared with a stored threshold.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;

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

import retrofit2.Response;

import pl.droidsonroids.gif.GifImageView;

public class UpcomingMatchesActivity extends BaseAdActivity implements MatchesAdapter.OnItemClickListener {

    public Activity activity;
    public TextView titleText, noDataText;
    public RecyclerView matchesList;
    /**
     * Starts empty and is replaced by the API list in loadMatches. Placeholder rows are inserted
     * into that same list, so adapter positions and indexes here stay in step.
     */
    public ArrayList<CompletedMatchesModel> matches = new ArrayList<>();
    public MatchesAdapter adapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_matches);
        activity = this;
        initHeader();
        initMatchList();
    }

    @Override
    public void onStart() {
        super.onStart();
        final AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
        // Preloaded on every start so the ad can be ready for the back key or an item tap.
        InterstitialAdsManager.getInstance().loadInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true,Constants.adPlacementId);
    }

    public final void initHeader() {
        titleText = findViewById(R.id.tvMainTitle);
        titleText.setText(R.string.upcoming_matches);
        // The header arrow runs the same path as the system back key, including the possible
        // interstitial.
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> {
            onBackPressed();
        });

        // The promo area is shown only when the stored advertiseAvailableKey value is non-empty
        // and equals "2", ignoring case. For example, "2" shows it, while "1" or an empty value
        // leaves the views untouched. The emptiness check runs first.
        if (!PrefsHelper.isEmpty(MatchDataStore.getString(Constants.advertiseAvailableKey)) && MatchDataStore.getString(Constants.advertiseAvailableKey).equalsIgnoreCase("2")) {
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(PromoConfig.getGifResource());
            givQuize.setVisibility(View.VISIBLE);

            findViewById(R.id.rlADGIF).setOnClickListener(view -> {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoConfig.promoUrl)));
            });
        }
    }

    public final void initMatchList() {
        noDataText = findViewById(R.id.tvNoDataFound);
        matchesList = findViewById(R.id.rvLiveMatches);
        // Overrides smoothScrollToPosition with a scroller whose speed is fixed per inch of screen
        // rather than per pixel.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
                    private static final float MILLISECONDS_PER_INCH = 300f;

                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Time per pixel is 300 ms divided by the screen dpi, so one inch of
                        // scrolling takes about 300 ms on any screen. At 480 dpi this is 0.625 ms
                        // per pixel, so 480 px take 300 ms.
                        return MILLISECONDS_PER_INCH / (float) displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        matchesList.setLayoutManager(linearLayoutManager);
        ViewCompat.setNestedScrollingEnabled(matchesList, false);

        // With no network, loadMatches is not called, and neither the list nor the no-data text is
        // changed here.
        if (PrefsHelper.isNetworkAvailable(activity, true, false)) {
            loadMatches();
        }
    }

    public final void loadMatches() {
        // Every path in both callbacks dismisses the dialog; an unsuccessful answer shows the
        // empty state too.
        PrefsHelper.showProgress(activity, activity.getResources().getString(R.string.loading));
        // Retrofit's enqueue sends the request in the background and, on Android, delivers the
        // callbacks on the main thread, so the views are updated directly inside them.
        ApiClient.getClient().create(ApiService.class).getUpcomingMatches().enqueue(new retrofit2.Callback<ResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<ResponseModel> call, Throwable t) {
                t.printStackTrace();
                PrefsHelper.hideProgress();
                noDataText.setVisibility(View.VISIBLE);
                matchesList.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(retrofit2.Call<ResponseModel> call, Response<ResponseModel> response) {
                PrefsHelper.hideProgress();
                if (response.isSuccessful()) {
                    ResponseModel modelUpcoming = response.body();
                    // Only a non-null body with responseCode 1 counts as data; any other code
                    // shows the empty state.
                    if (modelUpcoming != null && modelUpcoming.getResponseCode()==1) {
                        matches = modelUpcoming.getData();
                        if(matches!=null && matches.size()>0) {
                            // insert a placeholder row of type "1" at every fifth position
                            for (int i = 0; i < matches.size(); i++) {
                                // Trace for six matches a to f: at i=0 a row is inserted at 0,
                                // giving P,a,b,c,d,e,f; at i=5 one is inserted before e, giving
                                // P,a,b,c,d,P,e,f with size 8; the loop ends at i=8. Because the
                                // size grows as rows go in, each placeholder is followed by up to
                                // four matches.
                                if (i % 5 == 0) {
                                    CompletedMatchesModel model = new CompletedMatchesModel();
                                    model.setType("1");
                                    matches.add(i, model);
                                }
                            }
                        }

                        // Checked again after the insertion; a null or empty data list shows the
                        // no-data text and hides the list.
                        if (matches != null && matches.size() > 0) {
                            // This activity is passed as the click listener, so taps in the
                            // adapter arrive at onItemClick.
                            adapter = new MatchesAdapter(activity, matches, UpcomingMatchesActivity.this,matchesList);
                            matchesList.setAdapter(adapter);
                            matchesList.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in1));
                            noDataText.setVisibility(View.GONE);
                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                            matchesList.setVisibility(View.GONE);
                        }
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        matchesList.setVisibility(View.GONE);
                    }
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                    matchesList.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when the config exists, its back flag is set and the back
        // counter equals the stored advertiseCountKey value; finish then waits for the ad
        // callback. In every other case the screen finishes at once.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack() && PrefsHelper.getBackCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            final AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                    integer -> finish(), true, true, Constants.adPlacementId);
        } else {
            finish();
        }
    }

    @Override
    public void onItemClick(String view, int pos) {
        Intent intent;
        // Only the itemClickKey action is handled; any other view string is ignored.
        if (view.equals(Constants.itemClickKey)) {
            // When the click counter equals the stored threshold, the match opens from the
            // interstitial's close callback; otherwise it opens at once. Both paths read
            // matches.get(pos), where pos also counts the placeholder rows.
            if (PrefsHelper.getClickCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
                final AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
                InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                        new InterstitialAdsManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String s) {
                                CompletedMatchesModel modelUpcoming = matches.get(pos);
                                Intent intent;
                                intent = new Intent(activity, UpcomingMatchesSlcActivity.class);
                                // The model is sent as a Serializable extra under modelKey and is
                                // read back in UpcomingMatchesSlcActivity.readMatchExtra.
                                intent.putExtra(Constants.modelKey, modelUpcoming);
                                startActivity(intent);
                            }
                        }, true, true, Constants.adPlacementId);
            } else {
                CompletedMatchesModel modelUpcoming = matches.get(pos);
                intent = new Intent(activity, UpcomingMatchesSlcActivity.class);
                intent.putExtra(Constants.modelKey, modelUpcoming);
                startActivity(intent);
            }

        }
    }
}
