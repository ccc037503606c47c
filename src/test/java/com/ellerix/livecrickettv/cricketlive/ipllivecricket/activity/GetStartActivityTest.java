/*
 * Robolectric tests for the start menu, checking which intent each button starts and which dialog
 * the stored config triggers. Each test saves a config as parsed AdvertiseNewModel before building
 * the activity. Variants are made by String.replace on the config JSON text (the V version, the R
 * download link, the privacy URL), so a replacement that finds no exact match silently leaves the
 * config unchanged. The click helper returns the intent started by a click, or null when nothing
 * started.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.MatchDataStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GetStartActivityTest {

    /**
     * Base config from TestBackend with V 1, an empty R and a privacy URL, as the replacements
     * below expect.
     */
    private static final String CONFIG = TestBackend.config("G", true, 0);

    private static void saveConfig(String json) {
        MatchDataStore.saveConfig(new Gson().fromJson(json, AdvertiseNewModel.class));
    }

    private static GetStartActivity start(String json, Intent intent) {
        // The config is saved before the activity is built, so it is already in the store during
        // setup.
        saveConfig(json);
        return Robolectric.buildActivity(GetStartActivity.class, intent).setup().get();
    }

    private static Intent click(GetStartActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the next started intent off Robolectric's queue, so each
        // click is checked on its own and gives null if nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The store listing this screen links to (its own literal, not the manifest package). */
    private static String storePage(GetStartActivity activity) {
        return Constants.playStoreUrlPrefix + "com.sampleapps.livecrickettv.cricketlive.ipllivecricket";
    }

    @Test
    public void getStartedOpensSelectedScreen() {
        GetStartActivity activity = start(CONFIG, null);
        assertEquals(SelectedScreenActivity.class.getName(), click(activity, R.id.llgetstart).getComponent().getClassName());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        GetStartActivity activity = start(CONFIG, null);
        Intent chooser = click(activity, R.id.llShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // endsWith is used because the shared text has other words before the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(storePage(activity)));
    }

    /** From now on only activities that resolve start, and only a store app takes market links. */
    static String onlyAStoreApp(Activity activity, String packageName) {
        // Once activity checking is on, Robolectric starts only intents that resolve, so a plain
        // web store URL has no handler, and the one ResolveInfo added below handles only the
        // market link.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Main";
        String link = "market://details?id=" + packageName;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
        return link;
    }

    @Test
    public void rateOpensStorePageOrWithNoBrowserTheMarketLink() {
        GetStartActivity activity = start(CONFIG, null);
        Intent rate = click(activity, R.id.llRateApp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storePage(activity), rate.getDataString());

        String market = onlyAStoreApp(activity, "com.sampleapps.livecrickettv.cricketlive.ipllivecricket");
        assertEquals(market, click(activity, R.id.llRateApp).getDataString());
    }

    @Test
    public void moreAppsOpensStudioSearch() {
        Intent more = click(start(CONFIG, null), R.id.llMoreApp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Constants.marketSearchPrefix + Constants.studioName, more.getData().toString());
    }

    @Test
    public void privacyOpensPolicyOnlyWhenConfigHasPp() {
        GetStartActivity activity = start(CONFIG, null);
        assertEquals(PrivacyPolicyActivity.class.getName(), click(activity, R.id.llPrivacyPolicy).getComponent().getClassName());
        // With an empty privacy URL, the button starts nothing.
        saveConfig(CONFIG.replace("https://example.com/privacy", ""));
        assertNull(click(activity, R.id.llPrivacyPolicy));
    }

    @Test
    public void versionAboveThreeShowsHomeDialog() {
        // Raising V from 1 to 4 makes a dialog show at start, and the rivUserImage view marks it
        // as the home dialog.
        start(CONFIG.replace("\"V\":1", "\"V\":4"), null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.rivUserImage));
    }

    @Test
    public void downloadDialogFromGetOpensR() {
        String link = "https://example.com/download";
        Intent intent = new Intent().putExtra("fromGet", "1");
        // The fromGet extra together with a non-empty R brings up the download dialog instead,
        // which has no rivUserImage, and its button opens R.
        GetStartActivity activity = start(CONFIG.replace("\"R\":\"\"", "\"R\":\"" + link + "\""), intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(dialog.findViewById(R.id.rivUserImage));
        dialog.findViewById(R.id.btnDownload).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(link, open.getDataString());
    }

    @Test
    public void backOpensTrendingApps() {
        GetStartActivity activity = start(CONFIG, null);
        // Back starts the trending apps screen.
        activity.onBackPressed();
        assertEquals(TrendingAppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
