/*
 * Shows a closing screen with an animated image, an exit button and a large native ad slot, and
 * ignores the back key so the only way out is the button. onCreate binds views through initViews.
 * onStart, when ads are enabled, requests the native ad with Constants.statusInactive and then the
 * exit ad, whose loaded callback requests the native ad again. The exit button sends the user to
 * the launcher and finishes the activities in the task.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;

import com.ads.manager.NativeAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class ThankYouActivity extends AppCompatActivity {


    public Activity activity;
    public ImageView thankYouImage;
    public RelativeLayout adsView;
    public Button exitButton;
    public TextView bigNativeAdText;
    public View adContainerView;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout placeholderLayout;

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Same pattern as in SelectedScreenActivity: the exit ad uses placeholderLayout, and once it
     * loads, the native ad is requested again with Constants.adPlacementId.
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
                reloadNativeAd(ThankYouActivity.this, statusType, Constants.adPlacementId);
            }
        }, statusType, placeholderLayout, mediationType);

    }

    public static void reloadNativeAd(ThankYouActivity activity, int statusType, String mediationType) {
        activity.loadNativeAd(statusType,mediationType);
    }

    /**
     * Switches three views: on load the ad container and adsView show and the bigNativeAdText
     * fallback hides; on failure or close both ad views hide and the text shows.
     */
    public final void loadNativeAd(final int statusType, String mediationType) {
        AdsDataModel adsData = AdsDataRepository.getNativeAdData(statusType);
        NativeAdsManager.getInstance().showNativeAd(activity, adsData.getAccountType(), statusType, new NativeAdsManager.NativeAdListener() {

            @Override
            public void onAdFailed(String error) {
                adsView.setVisibility(View.GONE);
                adContainerView.setVisibility(View.GONE);
                bigNativeAdText.setVisibility(View.VISIBLE);
                Log.e("Display Nativ Ads==>", "" + error);
            }

            @Override
            public void onAdClosed() {
                adContainerView.setVisibility(View.GONE);
                adsView.setVisibility(View.GONE);
                bigNativeAdText.setVisibility(View.VISIBLE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Nativ Ads==>", "" + message);
                adContainerView.setVisibility(View.VISIBLE);
                adsView.setVisibility(View.VISIBLE);
                bigNativeAdText.setVisibility(View.GONE);

            }
        },nativeAdLayout,placeholderLayout,mediationType);

    }

    public final void initViews() {
        // Writes 1 under appOpenAdKey, the same value SplashActivity writes when it starts.
        MatchDataStore.saveInt(Constants.appOpenAdKey, 1);
        adsView = findViewById(R.id.rrAdsView);
        bigNativeAdText = findViewById(R.id.tvBigNativeAd);
        exitButton = findViewById(R.id.btnCommonName);
        exitButton.setText(R.string.exit);
        thankYouImage = findViewById(R.id.ivThankYouImg);

        adContainerView = findViewById(R.id.llMainSelection);
        nativeAdLayout = adContainerView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = adContainerView.findViewById(R.id.flPlaceholder);


        thankYouImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        exitButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in2));

        exitButton.setOnClickListener(view -> {
            goToHomeScreen();
        });


    }

    /**
     * Starts the launcher's home intent, then finishes this activity and the ones below it in the
     * task. It then marks the first app task as excluded from recents, so the app no longer
     * appears in the recent-apps list.
     */
    public void goToHomeScreen() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        finish();
        finishAffinity();
        ActivityManager am = (ActivityManager) getSystemService
                (ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks
                = null;
        // getSystemService may return null, in which case tasks stays null and the recents step is
        // skipped.
        if (am != null) {
            tasks = am.getAppTasks();
        }
        if (tasks != null && tasks.size() > 0) {
            tasks.get(0).setExcludeFromRecents(true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        activity = this;
        initViews();
    }

    /**
     * Runs on every start, so each return requests the ads again; this screen passes
     * statusInactive where SelectedScreenActivity passes statusActive.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (PrefsHelper.isAdsEnabled()) {
            bigNativeAdText.setVisibility(View.VISIBLE);
            adsView.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.statusInactive, Constants.adPlacementId);
            loadExitDialogAd(Constants.statusInactive, Constants.adPlacementId);
        } else {
            bigNativeAdText.setVisibility(View.GONE);
            adsView.setVisibility(View.GONE);
        }

    }

}
