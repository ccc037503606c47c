package com.ellerix.livecrickettv.cricketlive.ipllivecricket.api;

import android.os.Handler;
import android.os.Looper;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.crypto.UrlDecryptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit instance, built on first use on the decrypted base URL (which must end
 * in "/") and reused after that.
 */
public class ApiClient {

    /**
     * Only touched inside the synchronized getClient, so two threads cannot each build one.
     */
    private static Retrofit retrofit;

    /**
     * Callbacks are delivered on the main thread, as Retrofit does by itself on a device.
     */
    public static synchronized Retrofit getClient() {
        // The base URL is decrypted and fixed on the first call. Later changes to Constants do not
        // affect this instance.
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(UrlDecryptor.decrypt(Constants.getBaseURL(), Constants.getEncryptionKey()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
