/*
 * Offers three link buttons that all lead to one flow: an optional interstitial, then a request
 * for the match's live-stream record, then a video player or web page chosen from that record. The
 * match id comes from the intent extra into a static field. setupQuizBanner may show a promo GIF
 * that opens a quiz page. While ads are enabled, onStart fills a small native ad slot, arms an
 * exit ad and requests an interstitial. Back always returns RESULT_OK with a flag to the caller,
 * after an interstitial when the back-count rule matches.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LiveMatchIDModel;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.crypto.UrlDecryptor;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiClient;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiService;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.droidsonroids.gif.GifImageView;

public class LiveServerMultipleLinksButtons2Activity extends BaseAdActivity implements View.OnClickListener {

    public Activity activity;
    public FrameLayout adPlaceholder;
    public View smallAdContainer;
    public NativeAdLayout nativeAdLayout;
    public TextView nativeAdLabel;
    public RelativeLayout adsViewSmall;
    public CompletedMatchesModel matchModel;
    /**
     * Static, so it keeps the last value set by any instance. An intent without a model leaves the
     * id from an earlier launch in place.
     */
    public static int matchId;

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setupQuizBanner runs before initAdViews, and both run in onCreate, so the ad view fields
        // used by onStart are already assigned when onStart first runs.
        super.onCreate(bundle);
        setContentView(R.layout.activity_live_server_multiple_links_buttons_2);
        activity = this;
        readIntentExtras();
        setupQuizBanner();
        initAdViews();
        setupLinkButtons();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constants.modelKey)) {
            this.matchModel = (CompletedMatchesModel) intent.getSerializableExtra(Constants.modelKey);
            if (this.matchModel != null) {
                matchId = this.matchModel.getId();
            }
        }
    }

    public final void initAdViews() {
        this.adsViewSmall = findViewById(R.id.rrAdsViewSmall);
        this.nativeAdLabel = findViewById(R.id.tvNativeAd);
        this.smallAdContainer = findViewById(R.id.llSmallMainSelection);
        // The native ad layout and placeholder are looked up inside the small ad container, not
        // the whole screen; both are later handed to NativeAdsManager.
        this.nativeAdLayout = this.smallAdContainer.findViewById(R.id.nativeAdContainer);
        this.adPlaceholder = this.smallAdContainer.findViewById(R.id.flPlaceholder);
        // Starts the zoom-in animation on the selection block once, when the views are set up.
        findViewById(R.id.llSlcCate).startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in1));
    }

    public final void setupQuizBanner() {
        findViewById(R.id.ivBackArrow).setOnClickListener(view1 -> onBackPressed());
        // The banner shows only when the stored advertiseAvailableKey value is non-empty by
        // PrefsHelper.isEmpty and equals "2", ignoring case. Any other value leaves the banner
        // area hidden.
        if (!PrefsHelper.isEmpty(MatchDataStore.getString(Constants.advertiseAvailableKey)) && MatchDataStore.getString(Constants.advertiseAvailableKey).equalsIgnoreCase("2")) {
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(PromoConfig.getGifResource());
            givQuize.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            // A tap opens PromoConfig.quizUrl with ACTION_VIEW, which hands it to whatever app
            // handles the link.
            findViewById(R.id.rlADGIF).setOnClickListener(view1 ->
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoConfig.quizUrl))));
        }
    }

    public final void setupLinkButtons() {
        findViewById(R.id.btnLink1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the click count equals the stored count, the interstitial comes first and
                // the lookup runs only after it closes. The internet check is repeated on both
                // paths.
                if (PrefsHelper.getClickCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
                    AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
                    InterstitialAdsManager.getInstance().showInterstitial(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                        @Override
                        public void onAdClosed(String message) {
                            // The network check is repeated after the ad closes, so a connection
                            // lost while the ad was showing stops the request and the request is
                            // not sent.
                            if (PrefsHelper.isNetworkAvailable(activity, true, false)) {
                                loadLiveMatch();
                            }
                        }
                    }, true, true, Constants.adPlacementId);
                } else if (PrefsHelper.isNetworkAvailable(activity, true, false)) {
                    loadLiveMatch();
                }
            }
        });
        findViewById(R.id.btnLink2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Links 2 and 3 replay a click on link 1, so all three follow the same click-count
                // and network checks and request the same match.
                findViewById(R.id.btnLink1).performClick();
            }
        });
        findViewById(R.id.btnLink3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.btnLink1).performClick();
            }
        });
    }

    public final void loadLiveMatch() {
        // The progress indicator is hidden in both callbacks before any alert or navigation.
        PrefsHelper.showProgress(this.activity, getResources().getString(R.string.loading));
        // create the API service and enqueue the request for the decrypted live match URL
        ApiClient.getClient().create(ApiService.class).getLiveMatch(UrlDecryptor.decrypt("" + Constants.getBaseUrlLiveMatch(), Constants.getEncryptionKey()) + matchId + ".json").enqueue(new Callback<LiveMatchIDModel>() {
            @Override
            public void onFailure(Call<LiveMatchIDModel> call, Throwable throwable) {
                throwable.printStackTrace();
                PrefsHelper.hideProgress();
                PrefsHelper.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }

            @Override
            public void onResponse(Call<LiveMatchIDModel> call, Response<LiveMatchIDModel> response) {
                PrefsHelper.hideProgress();
                if (response.isSuccessful()) {
                    LiveMatchIDModel body = response.body();
                    if (body != null) {
                        // V is tried first and is turned into text by concatenation before the
                        // empty check, so W is used only when V's text form is empty.
                        if (!PrefsHelper.isEmpty(body.getV() + "")) {
                            // V is passed as "VideoId", and the whole record travels along as
                            // "liveMatchIDModel".
                            startActivity(new Intent(activity, LiveVimeoPlayerActivity.class).putExtra("VideoId", response.body().getV()).putExtra("liveMatchIDModel", body));
                            return;
                        } else if (!PrefsHelper.isEmpty(body.getW()) && PrefsHelper.isValidUrl(body.getW())) {
                            startActivity(new Intent(activity, WebViewActivity.class).putExtra("linkURL", body.getW()).putExtra("liveMatchIDModel", body));
                            return;
                        } else {
                            PrefsHelper.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_), false);
                            return;
                        }
                    }
                }
                // Reached for a non-successful response or a null body. It shows the same message
                // as the no-link case but passes true as the last argument, as onFailure does.
                PrefsHelper.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_), true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both paths end with RESULT_OK carrying backListFlagKey "Yes". On the ad path this waits
        // until the interstitial closes.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack() && PrefsHelper.getBackCount(this.activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(this.activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                @Override
                public void onAdClosed(String message) {
                    Intent intent = new Intent();
                    // The caller gets "Yes" under backListFlagKey on every back path, whether or
                    // not an ad was shown.
                    intent.putExtra(Constants.backListFlagKey, "Yes");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, true, true, Constants.adPlacementId);
        } else {
            Intent intent = new Intent();
            intent.putExtra(Constants.backListFlagKey, "Yes");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (PrefsHelper.isAdsEnabled()) {
            // When ads are enabled, the label and slot are made visible before the native ad
            // reports back; the listener in showNativeAd then adjusts them. When ads are disabled,
            // both are hidden and no ad calls are made.
            this.nativeAdLabel.setVisibility(View.VISIBLE);
            this.adsViewSmall.setVisibility(View.VISIBLE);
            showNativeAd(Constants.statusActive, Constants.adPlacementId);
            showExitAd(Constants.statusActive, Constants.adPlacementId);
            AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().loadInterstitial(this.activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), true, Constants.adPlacementId);
            return;
        }
        this.nativeAdLabel.setVisibility(View.GONE);
        this.adsViewSmall.setVisibility(View.GONE);
    }

    /**
     * Sets up the exit ad in adPlaceholder using the native ad data for adsType. When it loads,
     * showNativeAd is called again for the same type, so the small slot is requested a second
     * time.
     */
    public final void showExitAd(final int adsType, final String tag) {
        AdsDataModel adsDataById = AdsDataRepository.getNativeAdData(adsType);
        NativeAdsManager.getInstance().showExitAd(this.activity, adsDataById.getAccountType(), adsDataById.getId(), new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdLoaded(String message) {
                Log.e("Ads Exit Dlg==>", "" + message);
                showNativeAd(adsType, Constants.adPlacementId);
            }

            @Override
            public void onAdFailed(String message) {
                Log.e("Ads Exit Dlg==>", "" + message);
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }
        }, adsType, this.adPlaceholder, tag);
    }

    public final void showNativeAd(int adsType, String tag) {
        // The ad account and type come from AdsDataRepository for adsType; the same layout and
        // placeholder are reused on every call.
        AdsDataModel adsDataById = AdsDataRepository.getNativeAdData(adsType);
        NativeAdsManager.getInstance().showNativeAd(this.activity, adsDataById.getAccountType(), adsType, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Nativ Ads==>", "" + message);
                // A loaded ad shows the container and hides the label. A failed or closed ad does
                // the reverse, so exactly one of the two is visible after any callback.
                smallAdContainer.setVisibility(View.VISIBLE);
                adsViewSmall.setVisibility(View.VISIBLE);
                nativeAdLabel.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed(String message) {
                adsViewSmall.setVisibility(View.GONE);
                smallAdContainer.setVisibility(View.GONE);
                nativeAdLabel.setVisibility(View.VISIBLE);
                Log.e("Display Nativ Ads==>", "" + message);
            }

            @Override
            public void onAdClosed() {
                adsViewSmall.setVisibility(View.GONE);
                smallAdContainer.setVisibility(View.GONE);
                nativeAdLabel.setVisibility(View.VISIBLE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }
        }, this.nativeAdLayout, this.adPlaceholder, tag);
    }
}
