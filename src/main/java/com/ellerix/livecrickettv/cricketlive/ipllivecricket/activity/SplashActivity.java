/*
 * Shows a splash GIF, fetches the remote ad config and then opens either SelectedScreenActivity or
 * GetStartActivity. onCreate sets up the window and the ad SDKs and, when the network is
 * available, calls fetchAdConfig. Its Retrofit callback saves the config to MatchDataStore, copies
 * valid promo URLs into PromoConfig and chooses how to wait: an app-open splash ad, a preloaded
 * interstitial or a plain delay. Each wait ends in navigateToNextScreen, which posts the move on
 * navigationHandler and reads the saved config again, so the config must be saved before it runs.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.HDSportsLiveCricketApplication;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.AppOpenManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;

import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.promo.PromoConfig;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiService;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.api.ApiClient;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.crypto.UrlDecryptor;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.droidsonroids.gif.GifImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    public Window window;
    public GifImageView splashGif;
    public Activity activity;
    /**
     * Wait in milliseconds before navigating, 6000 = 6 s; the app-open ad path uses 1000 instead
     * once its callback fires.
     */
    public static int splashDelay = 6000;
    private static ArrayList<Long> seriesList = new ArrayList<>();
    private  ArrayList<Long> oldSeriesList = new ArrayList<>();
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onDestroy clears
     * its pending messages.
     */
    private final Handler navigationHandler = new Handler(Looper.getMainLooper());
    public static int getSplashDelay() {
        return splashDelay;
    }

    /**
     * Static bridge used from the callbacks to call navigateToNextScreen on the given instance.
     */
    public static void scheduleNavigation(SplashActivity activity, int splashDelay) {
        activity.navigateToNextScreen(splashDelay);
    }

    /**
     * On a network failure, an unsuccessful response or a null body it only shows an alert, so no
     * navigation is scheduled and the app stays on the splash.
     */
    public final void fetchAdConfig() {

        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        // The endpoint comes from UrlDecryptor.decrypt on two Constants values; enqueue runs the
        // request in the background and Retrofit delivers the callbacks on the main thread.
        Call<AdvertiseNewModel> call = apiService.getAdConfig(UrlDecryptor.decrypt(Constants.getUrlFirebase(), Constants.getEncryptionKey()));

        call.enqueue(new Callback<AdvertiseNewModel>() {
            @Override
            public void onFailure(Call<AdvertiseNewModel> call, Throwable t) {
                t.printStackTrace();
                PrefsHelper.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }

            @Override
            public void onResponse(Call<AdvertiseNewModel> call, Response<AdvertiseNewModel> response) {

                if (response.isSuccessful()) {
                    AdvertiseNewModel model = response.body();
                    if (model != null) {
                        MatchDataStore.saveConfig(model);
                        // advertiseCountKey holds getC(), the value SelectedScreenActivity
                        // compares its click and back counters against.
                        MatchDataStore.saveLong(Constants.advertiseCountKey, model.getC());

                        // Each promo URL replaces the PromoConfig value only when non-empty and
                        // valid by PrefsHelper.isValidUrl; otherwise the previous value stays.
                        if (!PrefsHelper.isEmpty(model.getPr()) && PrefsHelper.isValidUrl(model.getPr()))
                            PromoConfig.promoUrl = model.getPr();
                        if (!PrefsHelper.isEmpty(model.getQu()) && PrefsHelper.isValidUrl(model.getQu()))
                            PromoConfig.quizUrl = model.getQu();
                        if (!PrefsHelper.isEmpty(model.getMg()) && PrefsHelper.isValidUrl(model.getMg()))
                            PromoConfig.msgUrl = model.getMg();

                        MatchDataStore.saveLong(Constants.advertiseCountKey, model.getC());
                        // Set before the splash ad below loads, as loadSplashAd reads it; a null
                        // getG() throws here.
                        Constants.appOpenAdUnitId = MatchDataStore.getConfig().getG().getO();
                        // Branches on getSplash() and then on getP(), compared ignoring case. "G"
                        // or "G,F" loads an app-open ad and navigates 1000 ms after its callback;
                        // "F" or "F,G" may preload an interstitial and waits the full delay; any
                        // other value, or getSplash() false, just waits the full delay.
                        if (model.getSplash()) {
                            if (MatchDataStore.getConfig().getP().equalsIgnoreCase("G") || MatchDataStore.getConfig().getP().equalsIgnoreCase("G,F")) {
                                AppOpenManager appOpenManager = new AppOpenManager(HDSportsLiveCricketApplication.instance);
                                appOpenManager.loadSplashAd(activity, () -> scheduleNavigation(SplashActivity.this, 1000));
                            } else if (MatchDataStore.getConfig().getP().equalsIgnoreCase("F") || MatchDataStore.getConfig().getP().equalsIgnoreCase("F,G")) {
                                // With ads disabled on the "F" path, no interstitial is loaded,
                                // but navigation is still scheduled.
                                if (PrefsHelper.isAdsEnabled()) {
                                    AdsDataModel ad = AdsDataRepository.getInterstitialAdData();
                                    InterstitialAdsManager interstitialAdsManager = InterstitialAdsManager.getInstance();
                                    interstitialAdsManager.loadInterstitial(activity, ad.getAccountType(), ad.getId(), ad.getAccountNo(), true, Constants.adPlacementId);
                                }
                                scheduleNavigation(SplashActivity.this, getSplashDelay());
                            } else {
                                scheduleNavigation(SplashActivity.this, getSplashDelay());
                            }
                        } else {
                            scheduleNavigation(SplashActivity.this, getSplashDelay());
                        }

                    } else {
                        PrefsHelper.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                    }
                } else {
                    PrefsHelper.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                }
            }
        });
    }



    /**
     * After splashDelay ms picks the target from the saved config: GetStartActivity with "fromGet"
     * set to "1" when getStart() is true, otherwise SelectedScreenActivity with "fromSlc" set to
     * "1". In the "F" or "F,G" case with getSplash() true it shows the interstitial and starts the
     * same target from the ad callback, returning early so the shared start below is skipped.
     * Example: getSplash() false and getStart() false open SelectedScreenActivity after 6000 ms.
     */
    public final void navigateToNextScreen(int splashDelay) {

        navigationHandler.postDelayed(() -> {
            Intent intent;

            if (MatchDataStore.getConfig().getSplash()) {
                if (MatchDataStore.getConfig().getP().equalsIgnoreCase("G") || MatchDataStore.getConfig().getP().equalsIgnoreCase("G,F")) {
                    if (!MatchDataStore.getConfig().getStart()) {
                        intent = new Intent(activity, SelectedScreenActivity.class).putExtra("fromSlc", "1");
                    } else {
                        intent = new Intent(activity, GetStartActivity.class).putExtra("fromGet", "1");
                    }
                } else if (MatchDataStore.getConfig().getP().equalsIgnoreCase("F") || MatchDataStore.getConfig().getP().equalsIgnoreCase("F,G")) {
                    final AdsDataModel adsData = AdsDataRepository.getInterstitialAdData();
                    InterstitialAdsManager.getInstance().showInterstitial(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), message -> {
                        Intent nextIntent;
                        String key;
                        if (MatchDataStore.getConfig().getStart()) {
                            nextIntent = new Intent(activity, GetStartActivity.class);
                            key = "fromGet";
                        } else {
                            nextIntent = new Intent(activity, SelectedScreenActivity.class);
                            key = "fromSlc";
                        }
                        startActivity(nextIntent.putExtra(key, "1"));
                        // finish removes the splash so back cannot return to it.
                        finish();
                    }, true, false, Constants.adPlacementId);
                    return;
                } else {
                    if (!MatchDataStore.getConfig().getStart()) {
                        intent = new Intent(activity, SelectedScreenActivity.class).putExtra("fromSlc", "1");
                    } else {
                        intent = new Intent(activity, GetStartActivity.class).putExtra("fromGet", "1");
                    }
                }
            } else {
                if (!MatchDataStore.getConfig().getStart()) {
                    intent = new Intent(activity, SelectedScreenActivity.class).putExtra("fromSlc", "1");
                } else {
                    intent = new Intent(activity, GetStartActivity.class).putExtra("fromGet", "1");
                }
            }
            startActivity(intent);
            finish();
        }, splashDelay);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        window = this.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Portrait is locked on every API level except 26 (Android O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        activity = this;

        splashGif = findViewById(R.id.gifImgView);
        MatchDataStore.saveInt(Constants.appOpenAdKey, 1);

        MobileAds.initialize(this, initializationStatus -> {
        });

        AudienceNetworkAds.initialize(activity);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll lifts StrictMode's thread checks, such as disk or network access, for the
            // main thread that runs this.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // fetchAdConfig is the only route to navigation; when offline the GIF is hidden and
        // nothing further is scheduled.
        if (PrefsHelper.isNetworkAvailable(activity, true, true)) {
            fetchAdConfig();
            splashGif.setVisibility(View.VISIBLE);
        } else {
            splashGif.setVisibility(View.GONE);
        }
    }

    /** Drops a navigation still pending, so a closed splash opens no next screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        navigationHandler.removeCallbacksAndMessages(null);
    }
}
