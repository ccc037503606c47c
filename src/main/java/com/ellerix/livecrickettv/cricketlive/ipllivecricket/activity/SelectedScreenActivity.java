/*
 * Shows a menu screen with buttons for upcoming, live and completed matches, a small native ad
 * slot, a promo GIF and start-up dialogs driven by the stored remote config. onCreate reads the
 * "fromSlc" extra, wires the back arrow and GIF, binds views and then sets click listeners, in
 * that order because initViews assigns the button fields those listeners use. onStart requests the
 * native ad, preloads an interstitial and requests the exit ad when ads are enabled. Button clicks
 * and back presses compare a stored counter with the saved advertiseCountKey value to decide
 * whether an interstitial runs before moving on.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class SelectedScreenActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * Intent extra key; SplashActivity sends "1" under the same literal, and that value later
     * decides whether the download dialog may show.
     */
    private static final String KEY_STATUS = "fromSlc";
    /**
     * Set to this in onCreate; every ad manager call, dialog and Intent here uses it as the
     * context, so it must be set before any other method runs.
     */
    public Activity activity;
    public Button upcomingButton, liveButton, completedButton;
    public TextView nativeAdText;
    public RelativeLayout adsViewSmall;


    /**
     * Stays empty until readSourceExtra copies the extra. getStringExtra returns null when the
     * extra exists but is not a String, which is why initViews checks for null before comparing it
     * with "1".
     */
    public String sourceScreen = "";
    /**
     * Assigned in initViews; the native and exit ad calls render into nativeAdLayout and
     * placeholderLayout inside this block, so those loads must run after initViews.
     */
    public View smallAdView;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout placeholderLayout;
    /**
     * Asks the native ad manager to prepare the exit ad for the data chosen by statusType, using
     * placeholderLayout. When it reports loaded, the on-screen native ad is requested again
     * through reloadNativeAd, so after onStart the small slot is loaded twice. Failure and close
     * only log.
     */
    public final void loadExitDialogAd(final int statusType, String mediationType) {
        AdsDataModel adsData = AdsDataRepository.getNativeAdData(statusType);
        NativeAdsManager.getInstance().showExitAd(activity, adsData.getAccountType(), adsData.getId(), new NativeAdsManager.NativeAdListener() {

            @Override
            public void onAdFailed(String error) {
                Log.e("Ads Exit Dlg==>", "" + error);
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Ads Exit Dlg==>", "" + message);
                // The repeat load passes Constants.adPlacementId, not the mediationType given to
                // this method.
                reloadNativeAd(SelectedScreenActivity.this, statusType, Constants.adPlacementId);
            }
        }, statusType, placeholderLayout, mediationType);

    }

    /**
     * Static bridge that calls loadNativeAd on the given instance, used from the anonymous
     * listener above.
     */
    public static void reloadNativeAd(SelectedScreenActivity activity, int statusType, String mediationType) {
        activity.loadNativeAd(statusType,mediationType);
    }

    /**
     * Shows the native ad in nativeAdLayout and switches between the ad block and the nativeAdText
     * fallback: loaded shows smallAdView and hides the text, while failed or closed hides the
     * block and shows the text. The callbacks touch fields set by initViews, so it must run after
     * initViews.
     */
    public final void loadNativeAd(final int statusType, String mediationType) {
        AdsDataModel adsData = AdsDataRepository.getNativeAdData(statusType);
        NativeAdsManager.getInstance().showNativeAd(activity, adsData.getAccountType(), statusType, new NativeAdsManager.NativeAdListener() {

            @Override
            public void onAdFailed(String error) {
                smallAdView.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                Log.e("Display Nativ Ads==>", "" + error);
            }

            @Override
            public void onAdClosed() {
                smallAdView.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Nativ Ads==>", "" + message);
                smallAdView.setVisibility(View.VISIBLE);
                nativeAdText.setVisibility(View.GONE);

            }
        },nativeAdLayout,placeholderLayout,mediationType);

    }

    /**
     * Builds a full-screen, untitled dialog with no window background from dialog_download. The
     * dialog sits in a one-element array so the lambdas can null it after dismissing; the null and
     * isShowing checks make a second tap do nothing. The download button opens the link from the
     * config's getR() through PrefsHelper.openLink. Any exception while building or showing is
     * printed and no dialog appears.
     */
    public final void showDownloadDialog() {
        try {
            final Dialog[] dialogLoading = {new Dialog(activity, R.style.DialogTheme)};
            dialogLoading[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
            // requireNonNull turns a missing window into an exception here, which the catch below
            // absorbs.
            Objects.requireNonNull(dialogLoading[0].getWindow()).setBackgroundDrawable(null);
            dialogLoading[0].setContentView(R.layout.dialog_download);
            dialogLoading[0].getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            Button btnDownload = dialogLoading[0].findViewById(R.id.btnDownload);
            RelativeLayout rlCross = dialogLoading[0].findViewById(R.id.rlClose);
            rlCross.setOnClickListener(v -> {
                if (dialogLoading[0] != null && dialogLoading[0].isShowing()) {
                    dialogLoading[0].dismiss();
                    dialogLoading[0] = null;
                }
            });
            btnDownload.setOnClickListener(v -> {
                if (dialogLoading[0] != null && dialogLoading[0].isShowing()) {
                    dialogLoading[0].dismiss();
                    dialogLoading[0] = null;

                    PrefsHelper.openLink(activity, MatchDataStore.getConfig().getR());
                }
            });
            dialogLoading[0].show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same dialog pattern as showDownloadDialog, built from dialog_user_home_screen; the button
     * opens the link passed in instead of the config's getR().
     */
    public final void showUserHomeDialog(final String link) {
        try {
            final Dialog[] dialogLoading = {new Dialog(activity, R.style.DialogTheme)};
            dialogLoading[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialogLoading[0].getWindow()).setBackgroundDrawable(null);
            dialogLoading[0].setContentView(R.layout.dialog_user_home_screen);
            dialogLoading[0].getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            RoundedImageView rivUserImage = dialogLoading[0].findViewById(R.id.rivUserImage);
            TextView tvDescription = dialogLoading[0].findViewById(R.id.tvDescription);
            Button btnDownload = dialogLoading[0].findViewById(R.id.btnDownload);
            RelativeLayout rlCross = dialogLoading[0].findViewById(R.id.rlClose);

            rlCross.setOnClickListener(v -> {
                if (dialogLoading[0] != null && dialogLoading[0].isShowing()) {
                    dialogLoading[0].dismiss();
                    dialogLoading[0] = null;
                }
            });
            btnDownload.setOnClickListener(v -> {
                if (dialogLoading[0] != null && dialogLoading[0].isShowing()) {
                    dialogLoading[0].dismiss();
                    dialogLoading[0] = null;

                    PrefsHelper.openLink(activity, link);
                }

            });

            dialogLoading[0].show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites sourceScreen only when the extra is present, so a launch without it keeps the
     * empty default and never shows the download dialog.
     */
    public final void readSourceExtra() {
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_STATUS)) {
            sourceScreen = intent.getStringExtra(KEY_STATUS);
        }
    }

    /**
     * Routes all three buttons to onClick; it must follow initViews, which assigns them, or this
     * throws NullPointerException.
     */
    public final void setButtonListeners() {
        upcomingButton.setOnClickListener(this);
        liveButton.setOnClickListener(this);
        completedButton.setOnClickListener(this);
    }

    /**
     * Wires the back arrow to onBackPressed. Only when the stored advertiseAvailableKey string is
     * non-empty and equals "2" ignoring case does it show the promo GIF and its container, whose
     * tap opens PromoConfig.promoUrl in an ACTION_VIEW intent.
     */
    public final void setupBackAndGifAd() {
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());

        if (!PrefsHelper.isEmpty(MatchDataStore.getString(Constants.advertiseAvailableKey)) && MatchDataStore.getString(Constants.advertiseAvailableKey).equalsIgnoreCase("2")) {
            GifImageView gifQuizView = findViewById(R.id.givQuize);
            gifQuizView.setImageResource(PromoConfig.getGifResource());
            gifQuizView.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoConfig.promoUrl))));
        }
    }

    /**
     * Runs the start-up dialogs only when getStart() is false. The chained checks on getV() reduce
     * to getV() above 3, which opens the home dialog on the store page built from
     * Constants.playStoreUrlPrefix and the package name; otherwise, with a non-empty getR(), the
     * download dialog shows only when sourceScreen is "1". Example: getV() 4 gives the home
     * dialog, while 3 falls through to the getR() branch. It then binds the views and starts the
     * zoom animation on the category layout.
     */
    public final void initViews() {

        if (!MatchDataStore.getConfig().getStart()) {

            /*************************************Download Dialog***************************************/
            if (!PrefsHelper.isEmpty("" + MatchDataStore.getConfig().getV()) && MatchDataStore.getConfig().getV() > 0 && MatchDataStore.getConfig().getV() > 3) {
                showUserHomeDialog(Constants.playStoreUrlPrefix + "com.ellerix.livecrickettv.cricketlive.ipllivecricket");
            } else if (!PrefsHelper.isEmpty(MatchDataStore.getConfig().getR())) {
                if (sourceScreen != null && sourceScreen.equalsIgnoreCase("1"))
                    showDownloadDialog();
            }
        }
        adsViewSmall = findViewById(R.id.rrAdsViewSmall);
        nativeAdText = findViewById(R.id.tvNativeAd);
        completedButton = findViewById(R.id.btnCompletedMatches);
        // The completed-matches button is hidden here, though onClick still handles its id.
        completedButton.setVisibility(View.GONE);
        liveButton = findViewById(R.id.btnLiveMatches);
        upcomingButton = findViewById(R.id.btnUpcomingMatches);
        smallAdView = findViewById(R.id.llSmallMainSelection);
        // Looked up inside smallAdView, so these ids resolve within the small ad block rather than
        // the whole layout.
        nativeAdLayout = smallAdView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = smallAdView.findViewById(R.id.flPlaceholder);
        View categoryLayout = findViewById(R.id.llSlcCate);
        Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in1);
        categoryLayout.startAnimation(zoomAnimation);
    }



    /**
     * Goes through an interstitial only when the config exists, getBack() is true and the back
     * counter equals the stored advertiseCountKey value. Every path ends the same way: with
     * getStart() true the screen just finishes, otherwise TrendingAppsActivity opens and
     * finishAffinity closes this task's activities; on the ad path that happens only in
     * onAdClosed.
     */
    @Override
    public void onBackPressed() {
        if (MatchDataStore.getConfig()!=null&& MatchDataStore.getConfig().getBack()) {

            // Exact equality: the count starts again at 1 past the stored value, so every C-th press matches.
            if (PrefsHelper.getBackCount(activity) == (MatchDataStore.getLong(Constants.advertiseCountKey))) {
                final AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
                InterstitialAdsManager.getInstance().showInterstitial(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed(String error) {

                        if (MatchDataStore.getConfig().getStart()) {
                            finish();
                        } else {
                            Intent intent = new Intent(activity, TrendingAppsActivity.class);
                            startActivity(intent);
                            // finishAffinity closes this activity and the ones below it in the
                            // task, so pressing back in TrendingAppsActivity cannot return here or
                            // to the splash.
                            finishAffinity();
                        }
                    }
                }, true, true, Constants.adPlacementId);

            } else {

                if (MatchDataStore.getConfig().getStart()) {
                    finish();
                } else {
                    startActivity(new Intent(activity, TrendingAppsActivity.class));
                    finishAffinity();
                }
            }
        } else {

            if (MatchDataStore.getConfig().getStart()) {
                finish();
            } else {
                startActivity(new Intent(activity, TrendingAppsActivity.class));
                finishAffinity();
            }
        }


    }

    /**
     * Each button opens its screen directly unless the click counter equals the stored
     * advertiseCountKey value. In that case the interstitial shows first, the target screen starts
     * only from onAdClosed, and the early return skips the shared startActivity at the end.
     * Example: with a stored value of 3, the click on which getClickCount returns 3 goes through
     * the ad and the others open at once. An unknown view id returns without doing anything.
     */
    @Override
    public void onClick(View v) {

        Intent intent;
        if (v.getId() == R.id.btnUpcomingMatches) {
            if (PrefsHelper.getClickCount(activity) == (MatchDataStore.getLong(Constants.advertiseCountKey))) {
                final AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
                InterstitialAdsManager.getInstance().showInterstitial(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed(String error) {
                        startActivity(new Intent(activity, UpcomingMatchesActivity.class));
                    }
                }, true, true, Constants.adPlacementId);
                return;
            }

            intent = new Intent(activity, UpcomingMatchesActivity.class);
        } else if (v.getId() == R.id.btnLiveMatches) {
            if (PrefsHelper.getClickCount(activity) == (MatchDataStore.getLong(Constants.advertiseCountKey))) {
                final AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
                InterstitialAdsManager.getInstance().showInterstitial(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed(String error) {
                        Intent liveIntent = new Intent(activity, LiveMatchesActivity.class);
                        startActivity(liveIntent);
                    }
                }, true, true, Constants.adPlacementId);
                return;
            }
            intent = new Intent(activity, LiveMatchesActivity.class);
        } else if (v.getId() == R.id.btnCompletedMatches) {
            if (PrefsHelper.getClickCount(activity) == (MatchDataStore.getLong(Constants.advertiseCountKey))) {
                final AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
                InterstitialAdsManager.getInstance().showInterstitial(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed(String error) {
                        Intent intent = new Intent(activity, ComSeriesActivity.class);
                        startActivity(intent);
                    }
                }, true, true, Constants.adPlacementId);
                return;
            }
            intent = new Intent(activity, ComSeriesActivity.class);
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * The order matters: activity must be set before any helper uses it, sourceScreen must be read
     * before initViews decides on the download dialog, and setButtonListeners needs the buttons
     * that initViews assigns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_screen);

        activity = this;
        readSourceExtra();
        setupBackAndGifAd();
        initViews();
        setButtonListeners();
    }

    /**
     * Runs every time the screen becomes visible, so the ads are requested again on each return.
     * With ads enabled it shows the slot and the fallback text, requests the native ad, preloads
     * an interstitial and requests the exit ad; otherwise both views are hidden.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (PrefsHelper.isAdsEnabled()) {
            adsViewSmall.setVisibility(View.VISIBLE);
            nativeAdText.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.statusActive, Constants.adPlacementId);
            final AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().loadInterstitial(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), true, Constants.adPlacementId);
            loadExitDialogAd(Constants.statusActive, Constants.adPlacementId);

        } else {
            nativeAdText.setVisibility(View.GONE);
            adsViewSmall.setVisibility(View.GONE);
        }
    }
}
