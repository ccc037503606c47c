/*
 * Checks how AdsDataRepository.getNativeAdData maps an index to the platforms in the saved config.
 * With "G,F", index 1 gives G and index 2 gives F, each with its own native id. With only "F",
 * index 2 still gives F.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils;

import static org.junit.Assert.assertEquals;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.TestBackend;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsDataRepositoryTest {

    /**
     * Only the comma-separated platform list changes between tests; the other two config arguments
     * are always true and 0.
     */
    private static void savePlatforms(String platforms) {
        MatchDataStore.saveConfig(new Gson().fromJson(TestBackend.config(platforms, true, 0), AdvertiseNewModel.class));
    }

    @Test
    public void nativeAdDataTakesFirstThenSecondPlatform() {
        savePlatforms("G,F");
        AdsDataModel first = AdsDataRepository.getNativeAdData(1);
        AdsDataModel second = AdsDataRepository.getNativeAdData(2);
        assertEquals("G", first.getAccountType());
        assertEquals("g-native", first.getId());
        assertEquals("F", second.getAccountType());
        assertEquals("f-native", second.getId());
    }

    @Test
    public void singlePlatformServesSecondIndexToo() {
        savePlatforms("F");
        AdsDataModel second = AdsDataRepository.getNativeAdData(2);
        assertEquals("F", second.getAccountType());
        assertEquals("f-native", second.getId());
    }
}
