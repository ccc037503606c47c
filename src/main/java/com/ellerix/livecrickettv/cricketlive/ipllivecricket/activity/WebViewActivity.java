/*
 * Shows a web page passed in the launching intent inside a WebView, runs a countdown taken from
 * the match model, and places native, exit and interstitial ads around it. onCreate reads the
 * extras, binds the header views, then setupWebView binds the ad views and, only when the network
 * is available, loads the link and starts the timer. onStart then relies on the ad views that
 * setupWebView bound. Every way out of the screen (back arrow, system back, timer expiry) goes
 * through onBackPressed, which may show an interstitial before finishing.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LiveMatchIDModel;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class WebViewActivity extends BaseAdActivity {


    /**
     * Holds this instance and serves as the context for the helper and ad manager calls, including
     * those made inside listeners.
     */
    public Activity activity;

    public WebView webView;
    public String linkUrl = "";
    public LiveMatchIDModel liveMatchModel;

    public View smallMainSelectionView;
    public NativeAdLayout nativeAdLayout;

    public FrameLayout placeholderLayout;

    public TextView nativeAdLabel, timerText;

    public RelativeLayout smallAdsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        activity = this;
        readIntentExtras();
        setupHeaderViews();
        setupWebView();


        // Runs after setupWebView, so a bad link or match model still reaches the dialog; startTimer
        // skips a model without a time.
        if (PrefsHelper.isEmpty("" + linkUrl) || liveMatchModel == null || PrefsHelper.isEmpty("" + liveMatchModel.getT()) || (!PrefsHelper.isEmpty("" + liveMatchModel.getT()) && (liveMatchModel.getT() <= 0))) {
            PrefsHelper.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong_try_agains), true);
        }
    }

    /**
     * Keeps the timer label hidden until startTimer shows it. The promo GIF banner appears only
     * when the stored advertise value is "2", and tapping it opens PromoConfig.promoUrl in an
     * outside app through ACTION_VIEW.
     */
    public final void setupHeaderViews() {
        timerText = findViewById(R.id.tvTimer);
        timerText.setVisibility(View.GONE);
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());

        if (!PrefsHelper.isEmpty(MatchDataStore.getString(Constants.advertiseAvailableKey))) {
            if (MatchDataStore.getString(Constants.advertiseAvailableKey).equalsIgnoreCase("2")) {
                GifImageView givQuize = findViewById(R.id.givQuize);
                givQuize.setImageResource(PromoConfig.getGifResource());
                givQuize.setVisibility(View.VISIBLE);
                findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
                findViewById(R.id.rlADGIF).setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoConfig.promoUrl))));
            }
        }
    }

    /**
     * Needs nativeAdLayout, placeholderLayout, smallAdsView, smallMainSelectionView and
     * nativeAdLabel to be bound first (setupWebView does this). On load the ad containers are
     * shown and the label hidden. On failure or close the reverse happens.
     */
    public final void showNativeAd(int position, String from) {
        AdsDataModel adsData = AdsDataRepository.getNativeAdData(position);

        NativeAdsManager.getInstance().showNativeAd(activity, adsData.getAccountType(), position, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String msg) {
                smallAdsView.setVisibility(View.GONE);
                smallMainSelectionView.setVisibility(View.GONE);
                nativeAdLabel.setVisibility(View.VISIBLE);
                Log.e("Display Nativ Ads==>", "" + msg);
            }

            @Override
            public void onAdClosed() {
                smallAdsView.setVisibility(View.GONE);
                smallMainSelectionView.setVisibility(View.GONE);
                nativeAdLabel.setVisibility(View.VISIBLE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Display Nativ Ads==>", "" + msg);
                smallAdsView.setVisibility(View.VISIBLE);
                smallMainSelectionView.setVisibility(View.VISIBLE);
                nativeAdLabel.setVisibility(View.GONE);
            }
        }, nativeAdLayout, placeholderLayout, from);


    }


    /**
     * Requests the exit ad by its configured id. When it loads, showNativeAd runs again for the
     * same position, so the small native ad is requested a second time.
     */
    public final void showExitAd(int position, String from) {
        AdsDataModel adsData = AdsDataRepository.getNativeAdData(position);

        NativeAdsManager.getInstance().showExitAd(activity, adsData.getAccountType(), adsData.getId(), new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String msg) {
                Log.e("Ads Exit Dlg==>", "" + msg);
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Ads Exit Dlg==>", "" + msg);
                showNativeAd(position, Constants.adPlacementId);
            }
        }, position, placeholderLayout, from);


    }


    /**
     * Either value can be null when the extra is missing. onCreate checks both after setup.
     */
    public final void readIntentExtras() {
        linkUrl = getIntent().getStringExtra("linkURL");
        liveMatchModel = (LiveMatchIDModel) getIntent().getSerializableExtra("liveMatchIDModel");
    }


    /**
     * The ad views are bound whatever the network state. The page load and the timer happen only
     * when the network is available. The progress dialog opened here is closed by
     * LoadingWebViewClient.onPageFinished.
     */
    public final void setupWebView() {
        smallAdsView = findViewById(R.id.rrAdsViewSmall);
        nativeAdLabel = findViewById(R.id.tvNativeAd);
        smallMainSelectionView = findViewById(R.id.llSmallMainSelection);
        nativeAdLayout = smallMainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = smallMainSelectionView.findViewById(R.id.flPlaceholder);


        webView = findViewById(R.id.webView1);
        if (PrefsHelper.isNetworkAvailable(activity, true, false)) {
            PrefsHelper.showProgress(activity, getResources().getString(R.string.loading));
            webView.setWebViewClient(new LoadingWebViewClient());
            WebSettings webSettings = webView.getSettings();
            // JavaScript is turned on for the loaded page. Overview mode together with a wide
            // viewport scales the page to fit the screen width.
            webView.getSettings().setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webView.loadUrl(linkUrl);
            // The countdown starts when the load is requested, not when the page finishes loading.
            startTimer();

        }
    }

    /**
     * Non-null only while a countdown exists. cancelTimer resets it to null.
     */
    public CountDownTimer countDownTimer = null;

    // Counts down the match time (minutes) and leaves the screen when it runs out
    public void startTimer() {
        if (liveMatchModel == null || liveMatchModel.getT() == null) {
            return;
        }
        // Clears any earlier countdown so that two timers never both reach onFinish and call
        // onBackPressed.
        cancelTimer();
        // The time is in minutes. For example, 90 gives 90 * 60 * 1000 = 5,400,000 ms, ticking
        // once per second.
        long millis = (liveMatchModel.getT() * 60 * 1000);
        timerText.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute. For 5,399,000 ms: hours 1, minutes 89 - 60 = 29, seconds 5399 - 5340
                // = 59, giving "01:29:59".
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(l),
                        TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));
                timerText.setText(hms);
            }


            @Override
            public void onFinish() {
                timerText.setVisibility(View.GONE);
                // Goes through onBackPressed rather than finish, so the interstitial rule also
                // applies when time runs out.
                onBackPressed();
            }
        };

        countDownTimer.start();
    }

    /**
     * With no timer running, this only leaves the field null.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onBackPressed() {
        // If the config is missing or its back flag is off, the screen closes directly without any
        // ad.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack()) {
            // The interstitial is shown only when the back count equals the stored value
            // exactly; any other count finishes at once.
            if (PrefsHelper.getBackCount(activity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
                AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
                // finish is deferred to onAdClosed, so the screen stays open until the ad manager
                // reports the close.
                InterstitialAdsManager.getInstance().showInterstitial(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String msg) {
                                finish();
                            }
                        }, true, true, Constants.adPlacementId
                );
            } else {
                finish();
            }
        } else {
            finish();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so the ads are requested again after every
        // return. The interstitial is preloaded here for onBackPressed.
        if (PrefsHelper.isAdsEnabled()) {
            nativeAdLabel.setVisibility(View.VISIBLE);
            smallAdsView.setVisibility(View.VISIBLE);
            showNativeAd(Constants.statusActive, Constants.adPlacementId);
            showExitAd(Constants.statusActive, Constants.adPlacementId);

            AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();

            InterstitialAdsManager.getInstance().loadInterstitial(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), true, Constants.adPlacementId);
        } else {
            nativeAdLabel.setVisibility(View.GONE);
            smallAdsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onFinish cannot call onBackPressed on a destroyed screen.
        cancelTimer();
    }


    /**
     * Static, so it holds no reference to the activity. It reaches the progress dialog only
     * through the static PrefsHelper.
     */
    public static class LoadingWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every navigation inside this WebView by loading it there itself. Returning
            // true stops the system from also handling the URL.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Fires for every finished page, including intermediate redirects, so the dialog
            // closes after the first page that finishes.
            PrefsHelper.hideProgress();
        }

    }
}
