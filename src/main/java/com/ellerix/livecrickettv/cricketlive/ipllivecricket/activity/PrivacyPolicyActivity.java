/*
 * Shows the privacy policy page in a WebView, taking its address from getPp() on the stored
 * config. setupWebView finds the views and checks for a network and a config. When both are
 * present, it shows a non-cancelable progress dialog and loads the page. The WebViewClient
 * dismisses the dialog shortly after loading starts and keeps link navigation inside the WebView.
 * The back arrow and the system back both go through onBackPressed, which finishes directly or via
 * an interstitial, based on the config and a back-press count.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.view.CustomTextView;

import com.ads.manager.InterstitialAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webView;
    private CustomTextView titleView;
    private ImageView backArrow;
    /**
     * Created only when the page is actually loaded. It stays null after the early return in
     * setupWebView.
     */
    private ProgressDialog progressDialog;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        activity = PrivacyPolicyActivity.this;
        setupWebView();
        // Must run after setupWebView, which assigns backArrow. Called earlier, backArrow would
        // still be null.
        setupBackClick();
    }

    private void setupBackClick() {
        backArrow.setOnClickListener(this);
    }

    private void setupWebView() {
        webView = findViewById(R.id.webView);
        backArrow = findViewById(R.id.ivBackArrow);
        titleView = findViewById(R.id.tvMainTitle);
        titleView.setText(R.string.privacy_policy);
        // Without a network or a config, the page is never loaded and no progress dialog is
        // created, which leaves the WebView empty.
        if (!PrefsHelper.isNetworkAvailable(activity, true, true) || MatchDataStore.getConfig() == null) {
            return;
        }

        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(getString(R.string.please_wait));
            // Not cancelable, so the dialog stays up until the WebViewClient dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // requireNonNull throws NullPointerException if the config has no policy address.
        webView.loadUrl(Objects.requireNonNull(MatchDataStore.getConfig().getPp()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The interstitial is requested on every start.
        AdsDataModel adsDataModelDefault = AdsDataRepository.getInterstitialAdData();
        InterstitialAdsManager.getInstance().loadInterstitial(activity, adsDataModelDefault.getAccountType(), adsDataModelDefault.getId(), adsDataModelDefault.getAccountNo(), true, Constants.adPlacementId);
    }

    @Override
    public void onBackPressed() {
        // Finishes at once unless a config exists, its back flag is true and the back count equals
        // the stored advertise count. Only in that case does it show the interstitial and finish
        // after the ad closes.
        if (MatchDataStore.getConfig() == null || !MatchDataStore.getConfig().getBack() || PrefsHelper.getBackCount(activity) != MatchDataStore.getLong(Constants.advertiseCountKey)) {
            finish();
        } else {
            AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                @Override
                public void onAdClosed(String message) {
                    finish();
                }
            }, true, true, Constants.adPlacementId);
        }
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the back arrow's id.
        if (v.getId() == R.id.ivBackArrow) {
            onBackPressed();
        }
    }

    private class PolicyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Dismisses the progress dialog 500 ms after a page starts loading, not when loading
            // finishes. onPageStarted fires for each page, including links loaded through
            // shouldOverrideUrlLoading.
            new Handler().postDelayed(() -> progressDialog.dismiss(), 500);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView and returns true, so the system does not hand
            // the URL to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
