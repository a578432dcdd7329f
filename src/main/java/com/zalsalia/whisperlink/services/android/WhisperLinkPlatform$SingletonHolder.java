package com.zalsalia.whisperlink.services.android;

/**
 * Holds the single WhisperLinkPlatform, created on first class initialization, which the JVM
 * performs once and thread-safely.
 */
public abstract class WhisperLinkPlatform$SingletonHolder {

    public static final WhisperLinkPlatform INSTANCE;

    static {
        INSTANCE = new WhisperLinkPlatform();
    }

    public static WhisperLinkPlatform getInstance() {
        return WhisperLinkPlatform$SingletonHolder.INSTANCE;
    }
}
