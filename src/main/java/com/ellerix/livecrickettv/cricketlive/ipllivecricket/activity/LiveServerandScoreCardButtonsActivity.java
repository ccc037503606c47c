/*
 * Presents two buttons: one opens LiveServerMultipleLinksButtonsActivity and the other opens
 * LiveScoreCardDetailActivity, and both forward the match read from the launching intent. onCreate
 * reads the match, wires the back arrow and the promo banner, binds the views, and only then
 * registers this activity as the click listener. That order matters because setButtonListeners
 * dereferences the button fields that bindViews assigns. When ads are enabled, onStart requests
 * native and exit ads and preloads an interstitial. onClick and onBackPressed may show that
 * interstitial when a stored counter equals the advertiseCountKey value.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import pl.droidsonroids.gif.GifImageView;

/**
 * Both buttons go through the single onClick below, which tells them apart by view id.
 */
public class LiveServerandScoreCardButtonsActivity extends BaseAdActivity
        implements View.OnClickListener {

    /**
     * Holds this activity so the anonymous listeners and lambdas can use it as a Context.
     */
    public Activity activity;

    /**
     * nativeAdText is the fallback text that onStart and the native ad callbacks toggle; both
     * fields are looked up in bindViews.
     */
    public TextView nativeAdText, bigNativeAdText;
    /**
     * Small native ad block; the native ad callbacks show it on load and hide it on failure or
     * close.
     */
    public View smallMainSelectionView;
    /**
     * Container inside llSmallMainSelection that is handed to the native ad manager.
     */
    public NativeAdLayout nativeAdLayout;

    /**
     * Placeholder frame passed to both the native ad request and the exit ad request.
     */
    public FrameLayout    placeholderLayout;
    /**
     * Outer ad area, set only by onStart in this class.
     */
    public RelativeLayout adsViewSmall;
    /**
     * Match read from the intent; it is null when the extra is missing and is forwarded as is by
     * both buttons.
     */
    public CompletedMatchesModel completedMatch;
    /**
     * Both buttons are assigned in bindViews and must be non-null before setButtonListeners runs.
     */
    public Button scoreBoardButton;
    public Button liveServerButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_server_and_scorecard_buttons);
        activity = this;
        // Must run before onClick can be triggered, since both branches forward completedMatch.
        readCompletedMatch();
        setupBackButtonAndGif();
        bindViews();
        // Runs after bindViews because it calls setOnClickListener on liveServerButton and
        // scoreBoardButton.
        setButtonListeners();
    }

    /**
     * Leaves completedMatch untouched when the modelKey extra is absent.
     */
    public final void readCompletedMatch() {

        Intent intent = getIntent();

        if (intent.hasExtra(Constants.modelKey)) {

            // The cast expects a CompletedMatchesModel to have been stored under modelKey.
            completedMatch = (CompletedMatchesModel) intent.getSerializableExtra(Constants.modelKey);
        }
    }

    /**
     * Registers this activity for both buttons, so all button handling lives in onClick.
     */
    public final void setButtonListeners() {

        liveServerButton.setOnClickListener(this);
        scoreBoardButton.setOnClickListener(this);


    }

    public final void setupBackButtonAndGif() {
        // Back arrow and system back share onBackPressed, so both follow the same ad gate and the
        // same result.
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());
        // The promo banner appears only for advertiseAvailableKey "2", compared without regard to case.
        // The null or empty check prevents equalsIgnoreCase from being called on null.
        if (!PrefsHelper.isEmpty(MatchDataStore.getString(Constants.advertiseAvailableKey))
                && MatchDataStore
                        .getString(Constants.advertiseAvailableKey)
                        .equalsIgnoreCase(
                                "2")) {
            // Only this branch touches the GIF view and its rlADGIF container.
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(
                    PromoConfig.getGifResource());
            givQuize.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF)
                    .setVisibility(View.VISIBLE);
            // A tap opens PromoConfig.promoUrl through ACTION_VIEW.
            findViewById(R.id.rlADGIF)
                    .setOnClickListener(
                            v ->
                                    activity.startActivity(
                                            new Intent(
                                                    Intent
                                                            .ACTION_VIEW,
                                                    Uri.parse(
                                                            PromoConfig
                                                                    .promoUrl))));
        }
    }

    public final void bindViews() {



        // Fills the fields that setButtonListeners, onStart and the ad callbacks use.
        adsViewSmall = findViewById(R.id.rrAdsViewSmall);
        bigNativeAdText = findViewById(R.id.tvBigNativeAd);
        nativeAdText = findViewById(R.id.tvNativeAd);
        scoreBoardButton = findViewById(R.id.btnScoreBoard);
        liveServerButton = findViewById(R.id.btnLiveServer);
        smallMainSelectionView = findViewById(R.id.llSmallMainSelection);
        // Looked up within llSmallMainSelection, so that view must already be assigned.
        nativeAdLayout =
                smallMainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout =
                smallMainSelectionView.findViewById(R.id.flPlaceholder);

        // Plays zoom_in1 on llSlcCate once per onCreate.
        Animation animSlideUp =
                AnimationUtils.loadAnimation(
                        this, R.anim.zoom_in1);
        findViewById(R.id.llSlcCate).startAnimation(animSlideUp);

    }


    /**
     * Loads a native ad for the index into nativeAdLayout with placeholderLayout. The listener
     * toggles only the small block and the fallback text.
     */
    public final void showNativeAd(int index,String prefKey) {
        // Account data is fetched with the same index that is given to the manager.
        AdsDataModel accountData = AdsDataRepository.getNativeAdData(index);
        NativeAdsManager.getInstance().showNativeAd(activity,
                accountData.getAccountType(),
                index,
                new NativeAdsManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded(String msg) {
                        Log.e("Display Nativ Ads==>",msg+"");

                        // adsViewSmall is not changed here and keeps the visibility onStart gave
                        // it.
                        smallMainSelectionView.setVisibility(View.VISIBLE);
                        nativeAdText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        // Failure hides the block and brings back the fallback text.
                        smallMainSelectionView.setVisibility(View.GONE);
                        nativeAdText.setVisibility(View.VISIBLE);
                        Log.e("Display Nativ Ads==>",msg+"");

                    }

                    @Override
                    public void onAdClosed() {
                        // Close leaves the same state as failure.
                        smallMainSelectionView.setVisibility(View.GONE);
                        nativeAdText.setVisibility(View.VISIBLE);
                        Log.e("Resmeg ==>", "Close fb Yes");

                    }
                },
                nativeAdLayout, placeholderLayout,
                prefKey);
    }

    /**
     * A loaded exit ad triggers a fresh native ad load using adPlacementId, whatever prefKey was
     * passed in.
     */
    public final void showExitAd(int index,String prefKey) {
        // The manager receives the account id here, where showNativeAd passes the index in that
        // position.
        AdsDataModel accountData = AdsDataRepository.getNativeAdData(index);
        NativeAdsManager.getInstance().showExitAd(activity,
                accountData.getAccountType(),
                accountData.getId(),
                new NativeAdsManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded(String msg) {
                        Log.e("Ads Exit Dlg==>",msg+"");

                        // A successful exit ad load issues a second native ad request after the
                        // one from onStart.
                        showNativeAd(index, Constants.adPlacementId);
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        // Failure is only logged and leaves the views as they are.
                        Log.e("Ads Exit Dlg==>",msg+"");

                    }

                    @Override
                    public void onAdClosed() {
                        Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
                    }
                },
                index,
                placeholderLayout,
                prefKey);
    }

    @Override
    public void onStart() {
        // Runs on every start, so each return to the screen repeats the ad requests and the
        // interstitial preload.
        super.onStart();
        if(PrefsHelper.isAdsEnabled()) {
            // The fallback text and the area are shown up front; the native ad listener later
            // hides the text once an ad loads.
            nativeAdText.setVisibility(View.VISIBLE);
            adsViewSmall.setVisibility(View.VISIBLE);
            showNativeAd(Constants.statusActive,Constants.adPlacementId);
            showExitAd(Constants.statusActive,Constants.adPlacementId);
            // Preloads the interstitial that onClick and onBackPressed may show.
            AdsDataModel accountData = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().loadInterstitial(activity, accountData.getAccountType(),
                    accountData.getId(), accountData.getAccountNo(),true, Constants.adPlacementId);
        }
        else {
            // With ads disabled, both views are hidden and no ad request is made.
            adsViewSmall.setVisibility(View.GONE);
            nativeAdText.setVisibility(View.GONE);

        }

    }

    @Override
    public void onClick(View v) {


        // Both branches use the same count gate. The ad is shown only when the advertise count
        // equals the advertiseCountKey value, and the target screen opens from the ad callback.
        if (v.getId() == R.id.btnLiveServer) {

            // Show an interstitial first when the ad counter matches the stored value
            if(PrefsHelper.getClickCount(activity)==MatchDataStore.getLong(Constants.advertiseCountKey)) {

                // Fetched per click through the same repository call that onStart uses for the
                // preload.
                AdsDataModel accountData = AdsDataRepository.getInterstitialAdData();

                InterstitialAdsManager.getInstance().showInterstitial(activity,
                        accountData.getAccountType(),
                        accountData.getId(),
                        accountData.getAccountNo(),
                        completed -> {
                            // Opening the server list only from the lambda makes navigation on
                            // this branch depend on the ad manager invoking it.
                            startActivity(new Intent(activity, LiveServerMultipleLinksButtonsActivity.class)
                                    .putExtra(Constants.modelKey, completedMatch));
                        }, true, true, Constants.adPlacementId);
            } else {
                // When the counts differ, the server list opens at once with the same extra.
                startActivity(new Intent(activity, LiveServerMultipleLinksButtonsActivity.class)
                        .putExtra(Constants.modelKey, completedMatch));}

        } else if (v.getId() == R.id.btnScoreBoard) {

            // Same gate as the live server branch; only the destination differs.
            if(PrefsHelper.getClickCount(activity)==MatchDataStore.getLong(Constants.advertiseCountKey)) {

                AdsDataModel accountData = AdsDataRepository.getInterstitialAdData();

                InterstitialAdsManager.getInstance().showInterstitial(activity,
                        accountData.getAccountType(),
                        accountData.getId(),
                        accountData.getAccountNo(),
                        completed -> {
                            // The scorecard screen receives the same match extra as the server
                            // list.
                            startActivity(new Intent(activity, LiveScoreCardDetailActivity.class)
                                    .putExtra(Constants.modelKey, completedMatch));
                        }, true, true, Constants.adPlacementId);
            } else {
                // Direct open when the counter does not match.
                startActivity(new Intent(activity, LiveScoreCardDetailActivity.class)
                        .putExtra(Constants.modelKey, completedMatch));}

        }

    }

    @Override
    public void onBackPressed()
    {
        // The back ad needs a non-null config with back enabled and the exit count equal to the
        // advertiseCountKey value. Otherwise the screen finishes at once with the same result.
        if(MatchDataStore.getConfig()!=null&& MatchDataStore.getConfig().getBack()&&PrefsHelper.getBackCount(activity)==MatchDataStore.getLong(Constants.advertiseCountKey))
        {
            // Uses the same interstitial account data that onStart preloaded through.
            AdsDataModel accountData = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity,
                    accountData.getAccountType(),
                    accountData.getId(), accountData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                        @Override
                        public void onAdClosed(String responseCode) {
                            // The result is set before finish so the caller sees backListFlagKey;
                            // finishing waits until onAdClosed runs.
                            Intent resultIntent = new Intent();

                            resultIntent.putExtra(Constants.backListFlagKey, "Yes");

                            // Set the result to OK and attach the Intent
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }, true, true, Constants.adPlacementId);

        }
        else {
            // Without the ad, the same result is set and the screen finishes at once;
            // super.onBackPressed is never called.
            Intent resultIntent = new Intent();

            resultIntent.putExtra(Constants.backListFlagKey, "Yes");

            // Set the result to OK and attach the Intent
            setResult(RESULT_OK, resultIntent);
            finish();
        }


    }
}
