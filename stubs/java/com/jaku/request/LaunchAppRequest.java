// Stand-in for the jaku Roku ECP client library (not served): POST /launch/<appId>.
package com.jaku.request;

import com.jaku.core.JakuRequestData;

public class LaunchAppRequest extends JakuRequestData {
    public final String appId;

    public LaunchAppRequest(String url, String appId) {
        super(url);
        this.appId = appId;
    }

    @Override
    public String getPath() {
        return "/launch/" + KeypressRequest.encodeSegment(appId);
    }
}
