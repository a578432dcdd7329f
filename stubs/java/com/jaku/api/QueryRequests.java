// Stand-in for the jaku Roku ECP client library (not served): the query calls the app uses.
package com.jaku.api;

import com.jaku.core.JakuRequest;
import com.jaku.model.Channel;
import com.jaku.parser.AppsParser;
import com.jaku.request.QueryAppsRequest;

import java.io.IOException;
import java.util.List;

public final class QueryRequests {
    private QueryRequests() {
    }

    @SuppressWarnings("unchecked")
    public static List<Channel> queryAppsRequest(String url) throws IOException {
        return (List<Channel>) new JakuRequest(new QueryAppsRequest(url), new AppsParser()).send().getResponseData();
    }
}
