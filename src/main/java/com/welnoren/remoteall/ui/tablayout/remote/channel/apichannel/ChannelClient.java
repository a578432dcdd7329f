package com.welnoren.remoteall.ui.tablayout.remote.channel.apichannel;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class ChannelClient {
    public static Retrofit mRetrofit;
    private static String mUrl;
    public static Retrofit getRetrofitClient(String url){

        // Built once per url; a call with a different url builds a new client.
        if (mRetrofit == null || !url.equals(mUrl)) {
            mUrl = url;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
