/*
 * Shows a start screen with buttons to continue, share, rate the app, browse more apps and open
 * the privacy policy, plus native ad slots. onCreate reads the fromGet extra and binds views, then
 * uses the remote config in MatchDataStore to pick at most one of two full-screen dialogs. onStart
 * fills the native and exit ad slots only when ads are enabled, and the ad callbacks switch
 * between llMainSelection, tvBigNativeAd and reAdsView. All taps go through onClick, and back
 * press moves to TrendingAppsActivity, first showing an interstitial when the stored back count
 * matches the configured count.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

public class GetStartActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate before any helper runs, and used as the Context for
     * intents, dialogs and the ad managers.
     */
    public Activity hostActivity;
    public LinearLayout llgetStart, llMoreApp, llShare, llRateApp, llPrivacyPolicy;

    /**
     * Stays empty unless the launching intent carries fromGet. getStringExtra returns null when
     * that extra is not a String, so readers must check for null.
     */
    public String fromSource = "";
    public NativeAdLayout nativeAdContainer;
    public FrameLayout flPlaceholder;
    public View llMainSelection;
    public RelativeLayout reAdsView;
    public TextView tvBigNativeAd;
    /**
     * Gate for the share button. onClick clears it and a delayed task restores it, so taps closer
     * together than a second open only one chooser.
     */
    public boolean clickEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        hostActivity = this;
        readIntentExtras();
        initViews();
        // All three tests pass only when V is above 3. For example, V=4 shows the home dialog,
        // while V=3 or V=0 falls through to the R check below.
        if (!PrefsHelper.isEmpty(MatchDataStore.getConfig().getV() + "") && MatchDataStore.getConfig().getV() > 0 && MatchDataStore.getConfig().getV() > 3) {
            String url = Constants.playStoreUrlPrefix + "com.sampleapps.livecrickettv.cricketlive.ipllivecricket";

            showHomeDialog(url);
        } else if (!PrefsHelper.isEmpty(MatchDataStore.getConfig().getR())) {

            // The download dialog needs both a non-empty R in the config and a launch with fromGet
            // equal to "1", in any letter case.
            if (fromSource != null && fromSource.equalsIgnoreCase("1")) {
                showDownloadDialog();
            }
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("fromGet")) {
            fromSource = intent.getStringExtra("fromGet");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, so both ad requests repeat on
        // every return. When ads are off, both ad areas stay hidden.
        if (PrefsHelper.isAdsEnabled()) {
            reAdsView.setVisibility(View.VISIBLE);
            tvBigNativeAd.setVisibility(View.VISIBLE);
            showNativeAd(Constants.statusActive, Constants.adPlacementId);
            showExitAd(Constants.statusActive, Constants.adPlacementId);
        } else {
            tvBigNativeAd.setVisibility(View.GONE);
            reAdsView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests an exit ad into flPlaceholder using the ad config stored under id. A successful
     * load triggers a second native ad request for the same id.
     */
    public final void showExitAd(final int id, String placementId) {
        // Looks up the ad config by the given id.
        final AdsDataModel adsDataModel = AdsDataRepository.getNativeAdData(id);
        // The exit call gets both the config's own id and the caller's id, along with the
        // placement id.
        NativeAdsManager.getInstance().showExitAd(hostActivity, adsDataModel.getAccountType(), adsDataModel.getId(), new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String error) {
                Log.e("Ads Exit Dlg==>", "" + error);
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String errorMsg) {
                Log.e("Ads Exit Dlg==>", "" + errorMsg);
                showNativeAd(id, Constants.adPlacementId);
            }
        }, id, flPlaceholder, placementId);
    }

    /**
     * Loads a native ad into nativeAdContainer. On load, the ad area is shown and the big text
     * label is hidden. On failure or close, the ad area and reAdsView are hidden and the label is
     * shown instead, so one of the two is always visible.
     */
    public final void showNativeAd(final int id, String placementId) {
        final AdsDataModel adsDataModel = AdsDataRepository.getNativeAdData(id);
        NativeAdsManager.getInstance().showNativeAd(hostActivity, adsDataModel.getAccountType(), id, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String error) {
                llMainSelection.setVisibility(View.GONE);
                tvBigNativeAd.setVisibility(View.VISIBLE);
                reAdsView.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + error);
            }

            @Override
            public void onAdClosed() {
                llMainSelection.setVisibility(View.GONE);
                tvBigNativeAd.setVisibility(View.VISIBLE);
                reAdsView.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String errorMsg) {
                Log.e("Display Nativ Ads==>", "" + errorMsg);
                llMainSelection.setVisibility(View.VISIBLE);
                tvBigNativeAd.setVisibility(View.GONE);
            }
        }, nativeAdContainer, flPlaceholder, placementId);

    }

    public final void openMoreApps() {

        // Opens a store search for the studio name. Unlike rateApp, this call has no exception
        // handling around it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketSearchPrefix + Constants.studioName));
        startActivity(browserIntent);

    }

    /**
     * Opens the store listing for the package. If no app handles the URI, the store app's own
     * market link is tried instead; other errors are only logged.
     */
    public final void rateApp() {

        try {
            String packageName = "com.sampleapps.livecrickettv.cricketlive.ipllivecricket";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.playStoreUrlPrefix + packageName));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            String packageName = "com.sampleapps.livecrickettv.cricketlive.ipllivecricket";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketDetailsPrefix + packageName));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a text/plain send intent with a chooser. Any exception is swallowed, so a failure
     * leaves the screen unchanged with no message.
     */
    public final void shareApp() {

        try {
            String url = "https://play.google.com/store/apps/details?id=com.sampleapps.livecrickettv.cricketlive.ipllivecricket";
            if (PrefsHelper.isEmpty(url)) {
                return;
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The body is the share-link string, then a blank line, then the listing URL built
            // from playStoreUrlPrefix.
            String shareBody = getString(R.string.subject_awesome_app_share_link)
                    + "\n"
                    + "\n" + Constants.playStoreUrlPrefix + "com.sampleapps.livecrickettv.cricketlive.ipllivecricket";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.message_to_share));
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.lbl_share_app)));
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(final View view) {

        if (view.getId() == R.id.llShare) {
            if (clickEnabled) {
                clickEnabled = false;
                shareApp();
            }
            // The re-enable task is posted on every share tap, including blocked ones. Each task
            // sets the flag back to true one second after its own tap.
            new Handler().postDelayed(() -> clickEnabled = true, 1_000L);

        } else if (view.getId() == R.id.llRateApp) {
            rateApp();
        } else if (view.getId() == R.id.llMoreApp) {
            openMoreApps();
        } else if (view.getId() == R.id.llPrivacyPolicy) {
            // The privacy screen opens only when the config holds a non-empty pp value. Otherwise
            // the tap does nothing.
            if (!PrefsHelper.isEmpty(MatchDataStore.getConfig().getPp())) {
                startActivity(new Intent(hostActivity, PrivacyPolicyActivity.class));
            }
        } else if (view.getId() == R.id.llgetstart) {
            startActivity(new Intent(hostActivity, SelectedScreenActivity.class));
        }
    }

    /**
     * Must run before onStart. The ad methods use these fields, and nativeAdContainer and
     * flPlaceholder are looked up inside llMainSelection, so that layout must contain them.
     */
    public final void initViews() {

        reAdsView = findViewById(R.id.reAdsView);
        llPrivacyPolicy = findViewById(R.id.llPrivacyPolicy);
        tvBigNativeAd = findViewById(R.id.tvBigNativeAd);
        llMoreApp = findViewById(R.id.llMoreApp);
        llShare = findViewById(R.id.llShare);
        llRateApp = findViewById(R.id.llRateApp);
        llgetStart = findViewById(R.id.llgetstart);
        llMainSelection = findViewById(R.id.llMainSelection);
        nativeAdContainer = llMainSelection.findViewById(R.id.nativeAdContainer);
        flPlaceholder = llMainSelection.findViewById(R.id.flPlaceholder);
        llgetStart.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llRateApp.setOnClickListener(this);
        llMoreApp.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
    }

    public final void showDownloadDialog() {

        try {
            // A one-slot array lets both click lambdas dismiss the dialog and then clear the
            // shared reference. A second tap sees null and does nothing.
            final Dialog[] dialog = {new Dialog(hostActivity, R.style.DialogTheme)};
            dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog[0].getWindow()).setBackgroundDrawable(null);
            dialog[0].setContentView(R.layout.dialog_download);
            // Set after setContentView so the dialog fills the screen. getWindow was already
            // checked for null two lines above.
            dialog[0].getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Button btnDownload = dialog[0].findViewById(R.id.btnDownload);
            RelativeLayout rlClose = dialog[0].findViewById(R.id.rlClose);
            rlClose.setOnClickListener(v -> {
                if (dialog[0] != null && dialog[0].isShowing()) {
                    dialog[0].dismiss();
                    dialog[0] = null;
                }
            });

            // Dismisses the dialog first and only then opens the R link from the config, so the
            // link opens at most once per dialog.
            btnDownload.setOnClickListener(v -> {
                if (dialog[0] != null && dialog[0].isShowing()) {
                    dialog[0].dismiss();
                    dialog[0] = null;
                    PrefsHelper.openLink(hostActivity, MatchDataStore.getConfig().getR());
                }
            });
            dialog[0].show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showDownloadDialog with a different layout, but opens the link passed in by the
     * caller instead of the config's R value.
     */
    public final void showHomeDialog(String link) {

        try {
            final Dialog[] dialog = {new Dialog(hostActivity, R.style.DialogTheme)};
            dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog[0].getWindow()).setBackgroundDrawable(null);
            dialog[0].setContentView(R.layout.dialog_user_home_screen);
            dialog[0].getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            RoundedImageView rivUserImage = dialog[0].findViewById(R.id.rivUserImage);
            TextView tvDesc = dialog[0].findViewById(R.id.tvDescription);
            Button btnDownload = dialog[0].findViewById(R.id.btnDownload);
            RelativeLayout rlClose = dialog[0].findViewById(R.id.rlClose);

            rlClose.setOnClickListener(v -> {
                if (dialog[0] != null && dialog[0].isShowing()) {
                    dialog[0].dismiss();
                    dialog[0] = null;
                }
            });

            btnDownload.setOnClickListener(v -> {
                if (dialog[0] != null && dialog[0].isShowing()) {
                    dialog[0].dismiss();
                    dialog[0] = null;
                    PrefsHelper.openLink(hostActivity, link);
                }
            });

            dialog[0].show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // The interstitial is shown only when the config is present, its back flag is set, and the
        // stored back count equals the advertise count. In every other case the screen moves on at
        // once.
        if (MatchDataStore.getConfig() != null && MatchDataStore.getConfig().getBack() && PrefsHelper.getBackCount(hostActivity) == MatchDataStore.getLong(Constants.advertiseCountKey)) {
            AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(hostActivity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                @Override
                public void onAdClosed(String error) {
                    Intent intent = new Intent(hostActivity, TrendingAppsActivity.class);
                    startActivity(intent);
                    // finishAffinity closes this activity and the ones below it in the task,
                    // leaving only TrendingAppsActivity.
                    finishAffinity();
                }
            }, true, true, Constants.adPlacementId);
        } else {
            startActivity(new Intent(hostActivity, TrendingAppsActivity.class));
            finishAffinity();
        }
    }

}
