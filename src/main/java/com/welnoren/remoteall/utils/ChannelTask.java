/*
 * Callable that queries the TV at CommandHelper's device URL for its app list through
 * QueryRequests.queryAppsRequest and returns that list.
 */
package com.welnoren.remoteall.utils;

import android.content.Context;

import com.connectsdk.util.CommandHelper;
import com.jaku.api.QueryRequests;
import com.jaku.model.Channel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChannelTask implements Callable<List<Channel>> {
    public Context context;

    public ChannelTask(Context context) {
        this.context = context;
    }

    @Override
    public List<Channel> call() {
        List<Channel> channelDtoList;

        try {
            CommandHelper.getDeviceURL(context);
            channelDtoList = QueryRequests.queryAppsRequest(CommandHelper.getDeviceURL(context));
        } catch (IOException e) {
            e.printStackTrace();
            channelDtoList = new ArrayList<>();
        }
        return channelDtoList;
    }
}
