/*
 * Shows full-screen app open ads when the app comes to the foreground, and runs a separate
 * load-and-show flow for the splash screen. The constructor subscribes the manager to every
 * activity's lifecycle, to track the visible activity, and to the process lifecycle, whose
 * ON_START calls showAdIfAvailable. That method either skips one show, shows the cached ad, or
 * calls fetchAd to load and cache one for the next foreground. The static isShowingAd and
 * retryPending flags are shared by the callbacks. When a load or show fails, FallbackAdLoader is
 * asked to show an ad with Constants.adPlacementId instead.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.DebugLog;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;
import com.customads.loader.FallbackAdLoader;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.HDSportsLiveCricketApplication;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so it is shared by every manager instance. It is set true when an ad reaches the
     * screen and false after a dismissal, after a failed show, and before a first-run load.
     * onAdLoaded and showAdIfAvailable read it.
     */
    public static boolean isShowingAd = false;
    /**
     * Set true before a load failure starts a fallback ad, and cleared in that fallback's result
     * callback. While it is true, further load failures start no second fallback.
     */
    public static boolean retryPending = false;
    public final HDSportsLiveCricketApplication application;
    /**
     * The ad cached by fetchAd; isAdAvailable depends only on this being non-null. It is nulled
     * after dismissal or a failed show, so a shown ad is never shown twice.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Replaced with a new callback on each fetchAd call that gets past the early return.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Set on every activity start and resume, and nulled only when that same activity is
     * destroyed. It is read at the moment an ad or fallback is shown.
     */
    public Activity currentActivity;

    /**
     * Holds the value last read from MatchDataStore under Constants.appOpenAdKey in
     * showAdIfAvailable.
     */
    public int AppOpenStatus;

    /**
     * Registering with both the application's activity callbacks and ProcessLifecycleOwner means
     * that, once constructed, activity tracking and foreground shows need no further calls.
     */
    public AppOpenManager(HDSportsLiveCricketApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static boolean isAdShowing() {
        return isShowingAd;
    }

    public static boolean setAdShowing(boolean adShowing) {
        isShowingAd = adShowing;
        return isShowingAd;
    }


    public static AppOpenAd setAppOpenAd(AppOpenManager appOpenManager, AppOpenAd appOpenAd) {
        appOpenManager.appOpenAd = appOpenAd;
        return appOpenAd;
    }

    /**
     * Reads the field when it is called, not when the load started. A callback that fires later
     * therefore gets whichever activity is current at that time, possibly null.
     */
    public static Activity getCurrentActivity(AppOpenManager appOpenManager) {
        return appOpenManager.currentActivity;
    }


    /**
     * Loads an app open ad into appOpenAd unless it can return early. The ad is only cached here
     * and shown by a later showAdIfAvailable.
     */
    public void fetchAd() {
        Log.e("TAG__AA_D", "fetchAd:IN----------- ");


        // Early return needs both a non-empty first-time flag and a cached ad. Example: flag "1"
        // with an ad held returns at once; flag "1" with no ad, or an empty flag on first run,
        // goes on to load.
        if (!PrefsHelper.isEmpty(MatchDataStore.getString("IsFirstTimeAppOpenAd"))) {

            if (isAdAvailable()) {
                Log.e("TAG__AA_D", "fetchAd:IsFirstTimeAppOpenAd ");


                return;
            }
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        DebugLog.log("12/2", "loadAdError-->" + loadAdError.getMessage());
                        // Only the first failure while no fallback is pending shows a fallback ad;
                        // the fallback's completion re-enables this path.
                        if (!retryPending) {
                            retryPending = true;
                            if (Constants.appOpenAdUnitId != null) {
                                new FallbackAdLoader().showAd(getCurrentActivity(AppOpenManager.this), Constants.adPlacementId, result -> {
                                    retryPending = false;
                                });
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // If an ad is on screen when this load finishes, the new ad is discarded
                        // and appOpenAd keeps its current value.
                        if (isAdShowing()) {

                        } else {
                            appOpenAd = ad;

                            // Each cached ad gets its own callbacks, so the shared state is reset
                            // no matter which foreground showed it.
                            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Set the reference to null so isAdAvailable() returns false.
                                            appOpenAd = null;
                                            isShowingAd = false;
                                            // Reloads right after dismissal so that the next
                                            // foreground finds a cached ad.
                                            fetchAd();

                                            DebugLog.log("12/2", "onAdDismissedFullScreenContent-->");
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                                            Log.e("12/2 -- ", adError.getMessage());
                                            appOpenAd = null;
                                            isShowingAd = false;
                                            // After a failed show, the state is reset and a reload
                                            // starts, while a fallback ad is shown straight away
                                            // for the current foreground.
                                            fetchAd();
                                            if (Constants.appOpenAdUnitId != null) {
                                                new FallbackAdLoader().showAd(getCurrentActivity(AppOpenManager.this), Constants.adPlacementId, result -> {
                                                    retryPending = false;
                                                });
                                            }
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            isShowingAd = true;
                                            DebugLog.log("12/2", "onAdShowedFullScreenContent-->");
                                        }
                                    });
                                Log.e("TAG__AA_D", "onAdLoaded:------>"+MatchDataStore.getString("IsFirstTimeAppOpenAd"));
                            // The first successful load stores "1" under the flag. From then on,
                            // fetchAd can return early whenever an ad is still cached.
                            if (PrefsHelper.isEmpty(MatchDataStore.getString("IsFirstTimeAppOpenAd"))) {
                                Log.e("TAG__AA_D", "show:------ ");
                                MatchDataStore.putString("IsFirstTimeAppOpenAd","1");
                            }

                        }
                    }
                };

        if (Constants.appOpenAdUnitId != null) {
            AdRequest request = createAdRequest();
            // On first run, isShowingAd is forced false so that onAdLoaded does not discard the ad
            // it is about to receive.
            if(PrefsHelper.isEmpty(MatchDataStore.getString("IsFirstTimeAppOpenAd"))){
                isShowingAd = false;
            }
            AppOpenAd.load(this.application, Constants.appOpenAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }


    /**
     * Loads its own ad without caching it in appOpenAd and shows it as soon as it loads. The
     * listener runs after dismissal or after a fallback ad completes. With no ad unit id, it runs
     * straight away.
     */
    public void loadSplashAd(Activity mContext, SplashCompleteListener listener) {
        // Recorded first so that the immediate show in onAdLoaded targets this activity, unless a
        // later start or resume replaces it.
        this.currentActivity = mContext;

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        DebugLog.log("TAG__", "loadAdError-SPLASH_FUNC->" + loadAdError.getMessage());
                        if (Constants.appOpenAdUnitId != null) {
                            new FallbackAdLoader().showAd(getCurrentActivity(AppOpenManager.this), Constants.adPlacementId, result -> {
                                if (listener != null) {
                                    listener.onComplete();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        DebugLog.log("TAG__", "onAdDismissedFullScreenContent-SPLASH_FUNC->");
                                        // Starts filling the foreground cache once the splash ad
                                        // is gone.
                                        fetchAd(); // this is for app open ads
                                        if (listener != null) {
                                            listener.onComplete();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.e("TAG__- ", adError.getMessage());
                                        if (Constants.appOpenAdUnitId != null) {
                                            // Uses the captured splash activity, not
                                            // currentActivity, for the fallback.
                                            new FallbackAdLoader().showAd(mContext, Constants.adPlacementId, result -> {
                                                if (listener != null) {
                                                    listener.onComplete();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        DebugLog.log("TAG__", "onAdShowedFullScreenContent-SPLASH_FUNC->");
                                    }
                                });
                        DebugLog.log("TAG__", "showing-SPLASH_FUNC->");
                        // Shown as soon as it loads, with no availability or isShowingAd check.
                        ad.show(getCurrentActivity(AppOpenManager.this));
                    }
                };
        if (Constants.appOpenAdUnitId != null) {
          
            DebugLog.log("TAG__", "load-SPLASH_FUNC->");
            AdRequest request = createAdRequest();
            AppOpenAd.load(this.application, Constants.appOpenAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } else {
            if (listener != null) {
                listener.onComplete();
            }
        }

    }

    /**
     * A new default request is built for each load call.
     */
    public final AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume record the activity, so the latest visible one wins.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the tracked activity itself is destroyed, so it can be
        // null until the next start or resume.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("12/2", "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {

        // A stored 1 suppresses exactly one show and is reset to 0. Example: value 1 means skip
        // and store 0, and the next ON_START then shows the cached ad or fetches one.
        AppOpenStatus=MatchDataStore.getInt(Constants.appOpenAdKey);
        if(AppOpenStatus==1){
            MatchDataStore.saveInt(Constants.appOpenAdKey,0);
            Log.e("TAG__1__1", "showAdIfAvailable: ");
         //Not show App Open Ads
        }else  if (!isShowingAd && isAdAvailable()) {
            Log.d("12/2", "Will show ad.");
            Log.e("TAG__1__2", " Ads Available: ");
            Log.e("TAG__1__7", "show ads: ");
            // appOpenAd stays set until the dismissal or failure callback clears it.
            appOpenAd.show(currentActivity);
        } else {
            Log.e("TAG___1__6", "NOT SHOWING ADS: ");
            // Only loads; the loaded ad is shown on the following ON_START, not now.
            fetchAd();

        }


    }

    /**
     * Lets loadSplashAd's caller continue once the splash ad or its fallback finishes, or at once
     * when no ad unit id is set.
     */
    public interface SplashCompleteListener {
        void onComplete();
    }


}
