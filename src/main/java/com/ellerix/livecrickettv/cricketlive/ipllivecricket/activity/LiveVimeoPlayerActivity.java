/*
 * Plays one Vimeo video chosen by an id from the launching Intent, then closes itself after a
 * countdown whose length in minutes comes from the match model in the same Intent. onCreate reads
 * the extras, sets up the controls and starts loading the player. It then checks the inputs and
 * shows an alert when they are unusable. The player's ready and play events start the countdown,
 * and each tick writes the remaining time as HH:MM:SS. When the countdown ends, the screen leaves
 * through onBackPressed, which routes every exit through an interstitial ad. onStart requests
 * native, exit-dialog and interstitial ads whenever ads are enabled.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.view.VimeoPlayerView;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LiveMatchIDModel;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.base.BaseAdActivity;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.listener.VimeoEventListener;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.androidvimeoplayer.model.VimeoTrack;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class LiveVimeoPlayerActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * Null whenever no countdown is running. onVideoPlay relies on this to avoid starting a second
     * timer, and cancelTimer restores it.
     */
    private CountDownTimer countDownTimer = null;
    private Activity activity;

    private TextView timerView;
    private View smallAdContainer;
    /**
     * Supplies getT(), the countdown length in minutes. It is null when the Intent carried no such
     * extra.
     */
    private LiveMatchIDModel matchModel;
    /**
     * Vimeo video id from the Intent. It stays 0 when the extra is absent, and onCreate treats 0
     * as invalid.
     */
    Long videoId = 0L;

    private VimeoPlayerView playerView;

    private RelativeLayout adsViewSmall;
    private NativeAdLayout nativeAdLayout;
    private TextView nativeAdText;
    private FrameLayout adPlaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_vimeo_player);
        activity = LiveVimeoPlayerActivity.this;
        // Extras must be read before setupPlayer, which passes videoId to the player, and before
        // the validity check at the end of onCreate.
        readIntentExtras();
        setupControls();
        setupPlayer();
        initPlaceholder();
        // Show an error when the video id or the match duration is invalid
        if (PrefsHelper.isEmpty(videoId + "") || videoId <= 0 || matchModel == null || PrefsHelper.isEmpty(matchModel.getT() + "") || (!PrefsHelper.isEmpty(matchModel.getT() + "") && matchModel.getT() <= 0)) {
            // The check runs after setupPlayer, so loading has already been requested. A video id
            // of 0 lands here, and so does a duration of 0 or less, for example getT() of -5.
            PrefsHelper.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong_try_agains), true);
        }
    }

    private void initPlaceholder() {
    }

    private void readIntentExtras() {
        // The cast expects the serializable extra to be a LiveMatchIDModel. A missing extra leaves
        // matchModel null.
        matchModel = (LiveMatchIDModel) getIntent().getSerializableExtra("liveMatchIDModel");
        // Defaults to 0 when the Intent has no VideoId extra.
        videoId = getIntent().getLongExtra("VideoId", 0L);
    }

    private void setupControls() {
        timerView = findViewById(R.id.tvTimer);
        timerView.setVisibility(View.GONE);

        findViewById(R.id.ivBackArrow).setOnClickListener(v -> {
            onBackPressed();
        });

        // The promo GIF banner is shown only when the stored advertise-available value equals "2",
        // ignoring case. Otherwise its views keep the visibility set in the layout.
        if (!PrefsHelper.isEmpty(MatchDataStore.getString(Constants.advertiseAvailableKey)) && MatchDataStore.getString(Constants.advertiseAvailableKey).equalsIgnoreCase("2")) {
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(PromoConfig.getGifResource());
            givQuize.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            // Tapping the banner hands PromoConfig.promoUrl to whichever app handles ACTION_VIEW.
            findViewById(R.id.rlADGIF).setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoConfig.promoUrl))));
        }
    }

    private void setupPlayer() {
        adsViewSmall = findViewById(R.id.rrAdsViewSmall);
        nativeAdText = findViewById(R.id.tvNativeAd);
        smallAdContainer = findViewById(R.id.llSmallMainSelection);
        // The native ad container and placeholder are looked up inside the small ad container, not
        // in the whole layout.
        nativeAdLayout = smallAdContainer.findViewById(R.id.nativeAdContainer);
        adPlaceholder = smallAdContainer.findViewById(R.id.flPlaceholder);
        playerView = findViewById(R.id.vimeoPlayer);
        try {
            // The long id is converted to an int through its string form. An id above
            // Integer.MAX_VALUE throws NumberFormatException, and the catch below turns that into
            // the error alert.
            playerView.loadVideo(true, Integer.parseInt(videoId + ""));
            // The listener is attached after loadVideo has been requested. Its ready and play
            // events are the only places that start the countdown.
            playerView.setEventListener(new VimeoEventListener() {

                @Override
                public void onVideoReady(String title, float duration, VimeoTrack[] downloads) {
                    playerView.playVideo();
                    // Restarts the countdown at full length, because startCountdown cancels any
                    // running timer first.
                    startCountdown();
                }

                @Override
                public void onVideoPlay() {
                    // Starts a countdown only if none exists, so resuming playback keeps the
                    // remaining time instead of resetting it.
                    if (countDownTimer == null) {
                        startCountdown();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            PrefsHelper.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong_try_agains), true);
        }
    }

    public void startCountdown() {
        // Without a duration there is no countdown, and the timer view stays hidden.
        if (matchModel == null || matchModel.getT() == null) {
            return;
        }
        cancelTimer();
        // getT() is in minutes, so 90 gives 90 * 60000 = 5,400,000 ms. The long literal keeps the
        // multiplication in long arithmetic.
        long millis = matchModel.getT() * 60000L;
        timerView.setVisibility(View.VISIBLE);
        // Ticks every 1000 ms until the full duration has run out.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole hours, the minutes left after the hours,
                // and the seconds left after the minutes. For example, 3,725,000 ms gives 1 h, 62
                // - 60 = 2 min and 3725 - 3720 = 5 s, shown as 01:02:05.
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                timerView.setText(hms);
            }

            @Override
            public void onFinish() {
                timerView.setVisibility(View.GONE);
                // When time is up, the screen exits the same way as a back press, through the
                // interstitial.
                onBackPressed();
            }
        };
        countDownTimer.start();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared even when no timer existed, so that null always means no countdown is running.
        countDownTimer = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the ads are requested again each time the screen returns to the
        // foreground.
        if (PrefsHelper.isAdsEnabled()) {
            nativeAdText.setVisibility(View.VISIBLE);
            adsViewSmall.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.statusActive, Constants.adPlacementId);
            loadExitDialogAd(Constants.statusActive, Constants.adPlacementId);
            AdsDataModel adsDataModelDefault = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().loadInterstitial(activity, adsDataModelDefault.getAccountType(), adsDataModelDefault.getId(), adsDataModelDefault.getAccountNo(), true, Constants.adPlacementId);
        } else {
            nativeAdText.setVisibility(View.GONE);
            adsViewSmall.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
        // finish is called only from onAdClosed, so the activity closes once the interstitial
        // manager reports the ad closed.
        InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
            @Override
            public void onAdClosed(String message) {
                finish();
            }
        }, true, true, Constants.adPlacementId);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from touching views or calling
        // onBackPressed after the activity is destroyed.
        cancelTimer();
        // Lets the player view release its own resources together with the activity.
        playerView.onDestroy();
    }

    /**
     * Load native ads in activity
     */
    private void loadNativeAd(int adId, String adName) {
        // Looks up the native ad settings for adId. Only the account type from this model is
        // passed on.
        AdsDataModel nativeAdsDataModel = AdsDataRepository.getNativeAdData(adId);
        NativeAdsManager.getInstance().showNativeAd(activity, nativeAdsDataModel.getAccountType(), adId, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String msg) {
                // On failure, and likewise on close, the small ad area is hidden and the text view
                // is shown in its place. A successful load reverses all three visibilities.
                adsViewSmall.setVisibility(View.GONE);
                smallAdContainer.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                Log.e("Display Nativ Ads==>", msg + "");
            }

            @Override
            public void onAdClosed() {
                adsViewSmall.setVisibility(View.GONE);
                smallAdContainer.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Display Nativ Ads==>", msg + "");
                adsViewSmall.setVisibility(View.VISIBLE);
                smallAdContainer.setVisibility(View.VISIBLE);
                nativeAdText.setVisibility(View.GONE);
            }
        }, nativeAdLayout, adPlaceholder, adName);
    }

    private void loadExitDialogAd(int adId, String adName) {
        AdsDataModel nativeAdsDataModel = AdsDataRepository.getNativeAdData(adId);
        // The exit ad is given the same adPlaceholder frame that the native ad uses.
        NativeAdsManager.getInstance().showExitAd(activity, nativeAdsDataModel.getAccountType(), nativeAdsDataModel.getId(), new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String msg) {
                Log.e("Ads Exit Dlg==>", msg + "");
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Ads Exit Dlg==>", msg + "");
                // Once the exit ad has loaded, the native ad is requested again, so each start can
                // fill the small ad area twice.
                loadNativeAd(adId, Constants.adPlacementId);
            }
        }, adId, adPlaceholder, adName);

    }

}
