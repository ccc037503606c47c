/*
 * Presents a screen whose four server buttons all funnel into one handler that opens
 * LiveServerMultipleLinksButtons2Activity with the match read from the launching intent. onCreate
 * reads the match, wires the back arrow and the optional promo banner, binds the ad views and then
 * sets the button listeners. bindViews must run before onStart, because onStart and the native ad
 * callbacks touch the fields it fills. When ads are enabled, onStart requests a native ad and an
 * exit ad and preloads an interstitial. The click and back paths may then show that interstitial
 * when a stored counter equals the advertiseCountKey value.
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
 * Screen with four server buttons that all lead to the same next screen, optionally behind an
 * interstitial ad. It expects a serialized match under Constants.modelKey and returns
 * RESULT_OK with backListFlagKey "Yes" when left by back.
 */
public class LiveServerMultipleLinksButtonsActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * Holds this activity so the anonymous listeners and lambdas can pass it as a Context without
     * qualifying this.
     */
    public Activity activity;
    /**
     * Match taken from the intent extra. It stays null when the extra is absent and is forwarded
     * as is to the next screen.
     */
    public CompletedMatchesModel completedMatch;
    /**
     * Placeholder frame inside the small native ad block, handed to both the native ad request and
     * the exit ad request.
     */
    public FrameLayout    placeholderLayout;
    /**
     * Container inside llSmallMainSelection that is passed to the native ad manager for the ad.
     */
    public NativeAdLayout nativeAdLayout;
    /**
     * Small native ad block, made visible on load and hidden on failure or close.
     */
    public View smallMainSelectionView;
    /**
     * Outer ad area toggled by onStart and by the native ad callbacks.
     */
    public RelativeLayout adsViewSmall;
    /**
     * Fallback text shown while no native ad is displayed; the callbacks hide it once an ad loads.
     */
    public TextView nativeAdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in the helpers below.
        setContentView(R.layout.activity_live_server_multiple_links_buttons);
        activity = this;

        readCompletedMatch();
        setupBackButtonAndGif();
        // Fills the view fields that onStart reads right after onCreate returns.
        bindViews();
        setServerButtonListeners();
    }


    /**
     * Reads the match only when the extra exists, so a missing extra leaves completedMatch null.
     */
    public final void readCompletedMatch() {

        Intent intent = getIntent();

        if (intent.hasExtra(Constants.modelKey)) {

            // getSerializableExtra returns a Serializable, and the cast expects the sender to have
            // put a CompletedMatchesModel under modelKey.
            completedMatch = (CompletedMatchesModel) intent.getSerializableExtra(Constants.modelKey);
        }
    }

    /**
     * Gives btnServer1 the real handler and makes the other three forward to it, so a change to
     * the target or the ad gate there covers all four buttons.
     */
    public final void setServerButtonListeners() {
        findViewById(R.id.btnServer1).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // Show an interstitial first when the ad counter matches the stored value
                if(PrefsHelper.getClickCount(activity)==MatchDataStore.getLong(Constants.advertiseCountKey)) {

                    // Fetched on each click through the same repository call that onStart uses for
                    // the preload.
                    AdsDataModel accountData = AdsDataRepository.getInterstitialAdData();

                    // The next screen is started only from the lambda, so on this branch
                    // navigation waits on the ad manager invoking it; the match is forwarded
                    // unchanged.
                    InterstitialAdsManager.getInstance().showInterstitial(activity,
                            accountData.getAccountType(),
                            accountData.getId(),
                            accountData.getAccountNo(),
                            completed -> {
                                startActivity(new Intent(activity, LiveServerMultipleLinksButtons2Activity.class)
                                        .putExtra(Constants.modelKey, completedMatch));
                            }, true, true, Constants.adPlacementId);
                } else {
                    // When the counts differ, the next screen opens at once with the same extra as
                    // the ad path.
                    startActivity(new Intent(activity, LiveServerMultipleLinksButtons2Activity.class)
                            .putExtra(Constants.modelKey, completedMatch));}
            }
        });

        findViewById(R.id.btnServer2).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // performClick runs btnServer1's listener, so this button shares its counter check
                // and its destination.
                findViewById(R.id.btnServer1).performClick();
            }
        });

        findViewById(R.id.btnServer3).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Forwards to btnServer1 in the same way as btnServer2.
                findViewById(R.id.btnServer1).performClick();
            }
        });

        findViewById(R.id.btnServer4).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Forwards to btnServer1 as well, keeping all four buttons on one code path.
                findViewById(R.id.btnServer1).performClick();
            }
        });

    }

    public final void setupBackButtonAndGif() {
        // Routing the arrow through onBackPressed gives the arrow and system back the same ad gate
        // and the same result.
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());
        // The promo banner shows only when advertiseAvailableKey holds "2", compared without regard to
        // case. A null or empty value is checked first so equalsIgnoreCase is never called on
        // null.
        if (!PrefsHelper.isEmpty(MatchDataStore.getString(Constants.advertiseAvailableKey))
                && MatchDataStore
                        .getString(Constants.advertiseAvailableKey)
                        .equalsIgnoreCase(
                                "2")) {
            GifImageView givQuize = findViewById(R.id.givQuize);
            // The image comes from PromoConfig rather than from a layout resource.
            givQuize.setImageResource(
                    PromoConfig.getGifResource());
            givQuize.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF)
                    .setVisibility(View.VISIBLE);
            // Tapping the banner opens PromoConfig.promoUrl with ACTION_VIEW, leaving the choice
            // of handling app to the system.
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

    /**
     * nativeAdLayout and placeholderLayout are searched inside llSmallMainSelection, so that view
     * must be found first.
     */
    public final void bindViews() {

        adsViewSmall = findViewById(R.id.rrAdsViewSmall);
        nativeAdText = findViewById(R.id.tvNativeAd);

        smallMainSelectionView = findViewById(R.id.llSmallMainSelection);
        nativeAdLayout =
                smallMainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout =
                smallMainSelectionView.findViewById(R.id.flPlaceholder);
        // Starts the zoom_in1 animation on llSlcCate once each time bindViews runs, which happens
        // once per onCreate.
        Animation animSlideUp =
                AnimationUtils.loadAnimation(
                        this, R.anim.zoom_in1);
        findViewById(R.id.llSlcCate).startAnimation(animSlideUp);

    }


    /**
     * Requests a native ad for the given index and renders it into nativeAdLayout with
     * placeholderLayout. After load, failure or close, the listener leaves exactly one of the ad
     * block and the fallback text visible.
     */
    public final void showNativeAd(int index,String prefKey) {
        // Account data is looked up by the same index that is passed to the manager.
        AdsDataModel accountData = AdsDataRepository.getNativeAdData(index);
        NativeAdsManager.getInstance().showNativeAd(activity,
                accountData.getAccountType(),
                index,
                new NativeAdsManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded(String msg) {
                        Log.e("Display Nativ Ads==>",msg+"");

                        // A loaded ad shows both the outer area and the block and hides the
                        // fallback text.
                        adsViewSmall.setVisibility(View.VISIBLE);
                        smallMainSelectionView.setVisibility(View.VISIBLE);
                        nativeAdText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        // Failure hides the ad area and block and shows the fallback text instead.
                        adsViewSmall.setVisibility(View.GONE);
                        smallMainSelectionView.setVisibility(View.GONE);
                        nativeAdText.setVisibility(View.VISIBLE);
                        Log.e("Display Nativ Ads==>",msg+"");

                    }

                    @Override
                    public void onAdClosed() {
                        // Close leaves the same state as failure.
                        adsViewSmall.setVisibility(View.GONE);
                        smallMainSelectionView.setVisibility(View.GONE);
                        nativeAdText.setVisibility(View.VISIBLE);
                        Log.e("Resmeg ==>", "Close fb Yes");

                    }
                },
                nativeAdLayout, placeholderLayout,
                prefKey);
    }

    /**
     * Shows the exit ad. On load it reloads the native ad with adPlacementId rather than the prefKey
     * it was given.
     */
    public final void showExitAd(int index,String prefKey) {
        // The exit ad request passes the account id, whereas showNativeAd passes the index in that
        // position.
        AdsDataModel accountData = AdsDataRepository.getNativeAdData(index);
        NativeAdsManager.getInstance().showExitAd(activity,
                accountData.getAccountType(),
                accountData.getId(),
                new NativeAdsManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded(String msg) {
                        Log.e("Ads Exit Dlg==>",msg+"");

                         // Each exit ad load therefore starts another native ad request on top of
                         // the one made in onStart.
                         showNativeAd(index, Constants.adPlacementId);
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        // Failure only logs, and the native ad views keep whatever state
                        // showNativeAd left them in.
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
        super.onStart();
        // Runs on every start, so returning to this screen requests the ads again and reloads the
        // interstitial.
        if(PrefsHelper.isAdsEnabled()) {
            // The area and the fallback text are shown before the request; the native ad listener
            // later settles which one stays visible.
            nativeAdText.setVisibility(View.VISIBLE);
            adsViewSmall.setVisibility(View.VISIBLE);
            showNativeAd(Constants.statusActive,Constants.adPlacementId);
            showExitAd(Constants.statusActive,Constants.adPlacementId);
            AdsDataModel accountData = AdsDataRepository.getInterstitialAdData();
            // Preloads the interstitial that the server buttons and onBackPressed may later show.
            InterstitialAdsManager.getInstance().loadInterstitial(activity, accountData.getAccountType(),
                    accountData.getId(), accountData.getAccountNo(),true, Constants.adPlacementId);
        }
        else {
            // With ads off, both the area and the fallback text are hidden and no request is made.
            nativeAdText.setVisibility(View.GONE);
            adsViewSmall.setVisibility(View.GONE);

        }

    }
    /**
     * Has no body; this class never registers itself as a listener, because the buttons use their
     * own anonymous listeners.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed()
    {
        // The back interstitial needs a non-null ad config with back enabled and the exit
        // advertise count equal to the advertiseCountKey value. The config is fetched twice and the
        // null check guards only the first call.
        if(MatchDataStore.getConfig()!=null&& MatchDataStore.getConfig().getBack()&&PrefsHelper.getBackCount(activity)==MatchDataStore.getLong(Constants.advertiseCountKey))
        {
            AdsDataModel accountData = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity,
                    accountData.getAccountType(),
                    accountData.getId(), accountData.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                        @Override
                        public void onAdClosed(String responseCode) {
                            // setResult comes before finish so the caller receives the flag.
                            // Finishing inside onAdClosed keeps the screen open until the ad is
                            // closed.
                            Intent resultIntent = new Intent();

                            resultIntent.putExtra(Constants.backListFlagKey, "Yes");

                            // Set the result to OK and attach the Intent
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }, true, true, Constants.adPlacementId);

        }
        else {
            // Without the ad, the same result is set and the screen finishes at once; neither path
            // calls super.onBackPressed.
            Intent resultIntent = new Intent();

            resultIntent.putExtra(Constants.backListFlagKey, "Yes");

            // Set the result to OK and attach the Intent
            setResult(RESULT_OK, resultIntent);
            finish();
        }


    }


}
