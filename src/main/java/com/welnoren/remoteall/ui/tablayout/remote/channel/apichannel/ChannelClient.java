package com.welnoren.remoteall.ui.tablayout.remote.channel.apichannel;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class ChannelClient {
    public static Retrofit mRetrofit;
    public static Retrofit getRetrofitClient(String url){

        // Built once; later calls return this client whatever url they pass.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
