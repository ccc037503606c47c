/*
 * Exit-style screen with three choices: one shows an interstitial and then opens GetStartActivity
 * or SelectedScreenActivity and closes this screen, one opens the store page, and one shows an
 * interstitial and then opens ThankYouActivity. onCreate binds the views in initViews. On each
 * start, if PrefsHelper reports ads enabled, onStart requests a native ad, an exit ad and a
 * banner, and each ad's listener then updates those views. The native-ad listener switches between
 * the ad panel and a fallback image, and the banner listener switches between the banner and a
 * text label. The system back key does nothing, so the screen is left only through its buttons.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;

import com.ads.manager.BannerAdsManager;
import com.ads.manager.InterstitialAdsManager;
import com.ads.manager.NativeAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;

import androidx.appcompat.app.AppCompatActivity;

public class TrendingAppsActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and passed as the context to every ad manager call and Intent below.
     */
    public Activity activity;
    public RelativeLayout bannerContainer;
    public TextView bannerAdText;
    public LinearLayout bannerLayout;
    public NativeAdLayout nativeAdContainer;
    public View mainSelectionView;
    public FrameLayout placeholderLayout;
    public ImageView exitImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_apps);
        activity = this;
        readFromExtra();
        // Views are bound here because onStart, which Android runs after onCreate, changes their
        // visibility and passes them to the ad listeners.
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning to this screen requests all three ads again. With ads
        // off, both banner views are hidden and no ad is requested.
        if(PrefsHelper.isAdsEnabled()) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerAdText.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.statusActive, Constants.adPlacementId);
            // Requested after the native ad; when this exit ad loads, its callback asks for the
            // native ad again with the same pos.
            showExitInterstitial(Constants.statusActive, Constants.adPlacementId);
            loadBannerAd(Constants.adPlacementId);


        }else{
            bannerContainer.setVisibility(View.GONE);
            bannerAdText.setVisibility(View.GONE);
        }


    }

    /**
     * Reads the native-ad settings for pos and hands placeholderLayout and from to the exit ad.
     * Failure and close are only logged; only a successful load has a visible effect, because it
     * calls loadNativeAd again.
     */
    public final void showExitInterstitial(final int pos, final String from) {
        AdsDataModel adsDataModel = AdsDataRepository.getNativeAdData(pos);

        NativeAdsManager.getInstance().showExitAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String errMsg) {
                Log.e("Ads Exit Dlg==>", ""+errMsg);
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Ads Exit Dlg==>", ""+msg);
                loadNativeAd(pos, Constants.adPlacementId);
            }
        }, pos, placeholderLayout, from);
    }

    /**
     * The listener keeps exactly one of mainSelectionView and exitImage visible: the ad panel
     * after a load, and the fallback image after a failure or a close.
     */
    public final void loadNativeAd(final int pos, final String from) {
        AdsDataModel adsDataModel = AdsDataRepository.getNativeAdData(pos);
        NativeAdsManager.getInstance().showNativeAd(activity, adsDataModel.getAccountType(), pos, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdFailed(String errMsg) {
                mainSelectionView.setVisibility(View.GONE);
                exitImage.setVisibility(View.VISIBLE);
                Log.e("Display Nativ Ads==>", "" + errMsg);
            }

            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);
                exitImage.setVisibility(View.VISIBLE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Display Nativ Ads==>", "" + msg);
                mainSelectionView.setVisibility(View.VISIBLE);
                exitImage.setVisibility(View.GONE);
            }
        }, nativeAdContainer, placeholderLayout, from);
    }

    /**
     * Banner settings come from getBannerAdData, separate from the native and interstitial
     * entries, and from is passed through to the manager unchanged.
     */
    public final void loadBannerAd(String from) {
        final AdsDataModel adsDataModel = AdsDataRepository.getBannerAdData();
        BannerAdsManager.getInstance().loadBanner(activity, adsDataModel.getAccountType(), adsDataModel.getAddSize(), adsDataModel.getId(), new BannerAdsManager.BannerAdListener() {
            @Override
            public void onAdFailed(String message) {
                Log.e("Error banner", message);

                // On failure the text label replaces the banner row, and any banner view added by
                // an earlier load is removed.
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.GONE);
                    bannerAdText.setVisibility(View.VISIBLE);
                    bannerLayout.removeAllViews();
                }
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded(View ads) {
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.VISIBLE);
                    bannerAdText.setVisibility(View.GONE);
                    // Old children are removed first, so the repeated loads from each onStart
                    // leave a single banner view in the row.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(ads);
                }
            }
        }, adsDataModel.getAccountNo(),from);
    }


    public final void readFromExtra() {
        Intent intent = getIntent();
        if (intent.hasExtra("from")) {
            String from = intent.getStringExtra("from");
        }
    }

    public final void initViews() {
        bannerContainer = findViewById(R.id.rlBanner);
        bannerAdText = findViewById(R.id.tvBannerAd);
        bannerLayout = findViewById(R.id.llBanner);
        RecyclerView recyclerViewApps = findViewById(R.id.rvMoreAppListExit);
        TextView textViewNoApp = findViewById(R.id.tvNoappAvilableExit);
        exitImage =findViewById(R.id.ivExitImg);
        mainSelectionView = findViewById(R.id.llMainSelection);
        // nativeAdContainer and placeholderLayout are looked up inside mainSelectionView, so both
        // ids must exist in that sub-layout and not just elsewhere in the screen.
        nativeAdContainer = mainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = mainSelectionView.findViewById(R.id.flPlaceholder);

        // Each of the three buttons gets its own animation resource, numbered 1 to 3. Reusing the
        // local variable is harmless because each view keeps the instance it was given.
        Animation topBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.s_slide_bottom_to_top_1);
        findViewById(R.id.rlYes).setAnimation(topBottomAnimation);

        topBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.s_slide_bottom_to_top_2);
        findViewById(R.id.rlRateUs).setAnimation(topBottomAnimation);
        topBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.s_slide_bottom_to_top_3);
        findViewById(R.id.rlNo).setAnimation(topBottomAnimation);

        // Nothing is started until the interstitial manager calls back, so the choice of the next
        // screen is made inside the callback.
        findViewById(R.id.rlNo).setOnClickListener(view -> {
            final AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                    integer -> {
                        Intent intent1;
                        String from;
                        // Assumes getConfig() returns a model here. Unlike the back handlers
                        // in the other screens, this call is not checked for null.
                        if (MatchDataStore.getConfig().getStart()) {
                            intent1 = new Intent(activity, GetStartActivity.class);
                            from = "fromGet";
                        } else {
                            intent1 = new Intent(activity, SelectedScreenActivity.class);
                            from = "fromSlc";
                        }
                        // The extra key names the route, fromGet or fromSlc, and its value is
                        // always "2". finish() removes this screen, so pressing back on the next
                        // screen does not come back here.
                        startActivity(intent1.putExtra(from, "2"));
                        finish();
                    }, true, true, Constants.adPlacementId);
        });

        // Opens the store page; if no activity handles it, the store app's own market link is
        // tried instead.
        findViewById(R.id.rlRateUs).setOnClickListener(view -> {
            // Any exception other than ActivityNotFoundException from this first launch is
            // printed, and the tap then has no effect.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Constants.playStoreUrlPrefix + "com.ellerix.livecrickettv.cricketlive.ipllivecricket")));

            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Constants.marketDetailsPrefix + "com.ellerix.livecrickettv.cricketlive.ipllivecricket")));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });

        // ThankYouActivity is started without finish(), so this screen stays below it in the back
        // stack.
        findViewById(R.id.rlYes).setOnClickListener(view -> {

            final AdsDataModel adsDataModel = AdsDataRepository.getInterstitialAdData();
            InterstitialAdsManager.getInstance().showInterstitial(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                    integer -> startActivity(new Intent(activity, ThankYouActivity.class)), true, true, Constants.adPlacementId);
        });
    }



    /**
     * super is not called, so the back key is consumed and the screen stays open; rlNo is the
     * button that leaves it.
     */
    @Override
    public void onBackPressed() {
    }
}
