// Stand-in for ConnectSDK (outside library, not served): what a media launch returns.
package com.connectsdk.service.sessions;

public class LaunchSession {
    private final String appId;
    private final String sessionId;

    public LaunchSession(String appId, String sessionId) {
        this.appId = appId;
        this.sessionId = sessionId;
    }

    public String getAppId() {
        return appId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
