/*
 * Delivers one lifecycle event to every registered listener on the WP thread. The event code picks
 * the callback: 1 onConnected, 2 onDisconnected, 3 onConnectFailed and 4 onDisconnectFailed; any
 * other value notifies nobody. The error code is passed on only for codes 3 and 4.
 */
package com.zalsalia.whisperlink.services.android;

import com.zalsalia.whisperlink.util.Log;

public class WhisperLinkPlatform$CallbackRunnable implements Runnable {
	
	public final WhisperLinkPlatform platform;
	
    public final int eventType;
    public final int errorCode;

    public WhisperLinkPlatform$CallbackRunnable(WhisperLinkPlatform platform, int eventType, int errorCode) {
    	this.platform = platform;
        this.eventType = eventType;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        this.invokeCallbackOnAllListeners();
    }

    public final void invokeCallbackOnAllListeners() {
        // The set is a CopyOnWriteArraySet, so the loop walks a snapshot and listeners that bind
        // or unbind during callbacks do not disturb it.
        for(WhisperLinkPlatformListener listener : platform.listenerSet) {
            try {
                switch(this.eventType) {
                case 1:
                    listener.onConnected();
                    break;
                case 2:
                    listener.onDisconnected();
                    break;
                case 3:
                    listener.onConnectFailed(this.errorCode);
                    break;
                case 4:
                    listener.onDisconnectFailed(this.errorCode);
                    break;
                }
            }
            catch(Exception e) {
                // A failing listener must not keep the remaining listeners from being notified
                Log.error("WhisperLinkPlatform", "WhisperLinkPlatformListener error", e);
            }
        }
    }
}
