package com.connectsdk.util;

import android.content.Context;

import com.jaku.core.JakuRequest;

import java.util.concurrent.Callable;

/**
 * Sends one Roku ECP request when called, for Observable.fromCallable on a background scheduler.
 * It never throws and never returns null (which would end the stream in an error nobody handles):
 * true when the TV accepted the request, false otherwise.
 */
public class RxRequestTask implements Callable<Boolean> {

    public final Context context;
    public final JakuRequest request;
    public final RokuRequestTypes requestType;

    public RxRequestTask(Context context, JakuRequest request, RokuRequestTypes requestType) {
        this.context = context;
        this.request = request;
        this.requestType = requestType;
    }

    @Override
    public Boolean call() {
        try {
            request.send();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
