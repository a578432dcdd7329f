/*
 * Runs onConnected for a single listener on the WP thread, used when bindSdk finds the platform
 * already RUNNING.
 */
package com.zalsalia.whisperlink.services.android;

public class WhisperLinkPlatform$4 implements Runnable {
	public final WhisperLinkPlatform platform;
	public final WhisperLinkPlatformListener listener;

    public WhisperLinkPlatform$4(WhisperLinkPlatform platform, WhisperLinkPlatformListener listener) {
    	this.platform = platform;
    	this.listener = listener;
        
    }

    @Override
    public void run() {
        this.listener.onConnected();
    }
}
