/*
 * Retrofit interface with one GET call that returns the media-player query response as a plain
 * String.
 */
package com.welnoren.remoteall.ui.tablayout.remote.channel.apichannel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IpService {

    @GET("query/media-player")
    Call<String> getCurrentChannel();
}
