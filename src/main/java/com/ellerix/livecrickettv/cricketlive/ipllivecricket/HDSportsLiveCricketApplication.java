package com.ellerix.livecrickettv.cricketlive.ipllivecricket;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity.SplashActivity;

import com.onesignal.OneSignal;

/**
 * Application subclass that sets up multidex, the ad SDKs and the OneSignal handler, and exposes itself
 * through a static field.
 */
public class HDSportsLiveCricketApplication extends Application {

	public static HDSportsLiveCricketApplication instance;

	/**
	 * The field is set in the constructor so that getInstance works even before onCreate runs.
	 */
	public HDSportsLiveCricketApplication() {
		instance = this;
	}

	/**
	 * Returns the running application once the constructor has run. If it hasn't, a bare instance
	 * is built that has no base context attached.
	 */
	public static Context getInstance() {
		if (instance == null) {
			instance = new HDSportsLiveCricketApplication();
		}
		return instance;
	}

	/**
	 * MultiDex.install must run right after super.attachBaseContext and before any class from a
	 * secondary dex is loaded.
	 */
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The completion callback is empty, so nothing here waits for MobileAds to finish
		// initializing.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// OneSignal is configured and initialized with this context before its app id is set and before
		// the handler is registered below.
		OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
		OneSignal.initWithContext(this);

		OneSignal.setAppId("YOUR_APP_ID");
		// Uses the static instance, which the assignment above has already set to this object.
		AudienceNetworkAds.initialize(HDSportsLiveCricketApplication.instance);

		// A VmPolicy built with no detect or penalty options replaces any VM policy already in
		// place.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		// The bundle from these extras is attached to the request builder as the FacebookAdapter
		// network extras.
		FacebookExtras extras = new FacebookExtras();
		extras.setNativeBanner(true);
		Bundle bundle = extras.build();
		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		requestBuilder.addNetworkExtrasBundle(FacebookAdapter.class, bundle);
		requestBuilder.build();

		// Restart the app from the splash screen when the handler fires
		OneSignal.setNotificationOpenedHandler(result -> {
			// getNotificationId() runs before the splash activity is started.
			result.getNotification().getNotificationId();
			Intent intent = new Intent(HDSportsLiveCricketApplication.instance, SplashActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from an
			// Application context, not from an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
		});

	}



	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
