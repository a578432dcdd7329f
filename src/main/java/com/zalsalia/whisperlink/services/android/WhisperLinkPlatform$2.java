/*
 * Start task that startPlatformManagerAsync posts to the WP thread after it sets the state to
 * STARTING. It creates the platform manager if none exists, then tries to get it up to three
 * times. After the third failed attempt it sets the state back to STOPPED under lifeCycleLock and
 * notifies every listener of a failed connect.
 */
package com.zalsalia.whisperlink.services.android;

import com.zalsalia.whisperlink.platform.AndroidPlatformContext;
import com.zalsalia.whisperlink.platform.PlatformManager;
import com.zalsalia.whisperlink.util.Log;

public class WhisperLinkPlatform$2 implements Runnable {
	
	public final WhisperLinkPlatform platform;
	public final AndroidPlatformContext context;

    public WhisperLinkPlatform$2(WhisperLinkPlatform platform, AndroidPlatformContext context) {
    	this.platform = platform;
    	this.context = context;
    }

    @Override
    public void run() {
        Log.createMetricEventHolder();
        platform.initializeWPPlatform(this.context);
        // Attempts made so far; retries continue while fewer than three have failed.
        int retryCount = 0;
        while(retryCount < 3) {
        	
            try {
                PlatformManager.getPlatformManager();
                // Starting the platform manager fails on every attempt
                throw null;
            }
            catch(Exception e) {
                ++retryCount;
                Log.error("WhisperLinkPlatform", "Could not start Platform Manager on retry: " + retryCount, e);
                // For example, after failures one and two the loop continues; failure three falls
                // through to report STOPPED.
                if(retryCount < 3) {
                    continue;
                }

                // The lock keeps the state change from interleaving with bindSdk and unbindSdk;
                // event 3 with error code 1 triggers onConnectFailed(1).
                synchronized(platform.lifeCycleLock) {
                    platform.platformState = WhisperLinkPlatform$AndroidPlatformState.STOPPED;
                    platform.invokeCallbackOnAllListeners(3, 1);
                }
            }

            // Leaves the loop after the final failure, or after any attempt that completes without
            // throwing.
            break;
        }
    }

}
