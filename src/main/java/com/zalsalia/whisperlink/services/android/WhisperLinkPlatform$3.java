/*
 * Stop task that stopPlatformManagerAsync posts to the WP thread; unbindSdk has already set the
 * state to STOPPED before it runs.
 */
package com.zalsalia.whisperlink.services.android;

import com.zalsalia.whisperlink.platform.PlatformManager;

public class WhisperLinkPlatform$3 implements Runnable {
	
	public final WhisperLinkPlatform platform;

    public WhisperLinkPlatform$3(WhisperLinkPlatform platform) {
    	this.platform = platform;
    }

    @Override
    public void run() {
        PlatformManager.getPlatformManager();
        // Stopping the platform manager always fails here
        throw null;
    }
    
}
