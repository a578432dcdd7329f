package com.zalsalia.whisperlink.services.android;

/**
 * bindSdk starts the platform only from STOPPED, guarded by lifeCycleLock.
 */
public enum WhisperLinkPlatform$AndroidPlatformState {
    STOPPED,
    STARTING,
    RUNNING;

    private WhisperLinkPlatform$AndroidPlatformState() {
    }

}
