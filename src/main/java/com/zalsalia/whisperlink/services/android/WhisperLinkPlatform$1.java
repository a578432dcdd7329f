/*
 * Lifecycle listener that bindSdk attaches to each AndroidPlatformContext it creates; it holds
 * only a reference to the owning platform.
 */
package com.zalsalia.whisperlink.services.android;

import com.zalsalia.whisperlink.platform.AndroidPlatformContext$LifecycleListener;

public class WhisperLinkPlatform$1 implements AndroidPlatformContext$LifecycleListener {

    public final WhisperLinkPlatform platform;
	
    public WhisperLinkPlatform$1(WhisperLinkPlatform platform) {
        this.platform = platform;
    }
}
