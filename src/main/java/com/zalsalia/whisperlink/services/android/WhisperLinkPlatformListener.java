package com.zalsalia.whisperlink.services.android;

/**
 * Told when the WhisperLink platform that an app bound to comes up or goes down, or fails to.
 */
public interface WhisperLinkPlatformListener {
    public void onConnected();

    public void onDisconnected();

    public void onConnectFailed(int errorCode);

    public void onDisconnectFailed(int errorCode);
}
