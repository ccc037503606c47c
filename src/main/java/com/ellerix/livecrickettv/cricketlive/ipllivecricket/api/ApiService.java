/*
 * Declares the Retrofit calls the app makes. Each method returns a Call that the caller runs with
 * enqueue, and ApiClient's Gson converter turns the JSON reply into the named model.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.api;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedResponseModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LiveMatchIDModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.LivePastDetailResponseModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.ResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * The app's endpoints; relative paths resolve against ApiClient's base URL, @Url ones are full
 * URLs.
 */
public interface ApiService {

    @GET
    Call<AdvertiseNewModel> getAdConfig(@Url String url);

    @GET("upcoming.json")
    Call<ResponseModel> getUpcomingMatches();

    @GET("live.json")
    Call<ResponseModel> getLiveMatches();

    @GET("completed.json")
    Call<CompletedResponseModel> getCompletedSeries();

    @GET
    Call<LiveMatchIDModel> getLiveMatch(@Url String url);

    /**
     * The id fills {id}, so "1234" requests scorecard/1234.json relative to the base URL; Retrofit
     * URL-encodes path values by default.
     */
    @GET("scorecard/{id}.json")
    Call<LivePastDetailResponseModel> getScoreCard(@Path("id") String id);
}
