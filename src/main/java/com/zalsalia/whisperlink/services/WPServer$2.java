package com.zalsalia.whisperlink.services;

import com.zalsalia.whisperlink.platform.RemoteSettingsMonitor$Listener;

/**
 * Listens for changes in the remote settings used for configuring a WPServer.
 *
 */
public class WPServer$2 implements RemoteSettingsMonitor$Listener {
    public final WPServer wpServer;

    /**
     * The server reference is final and never changes after construction.
     */
    public WPServer$2(WPServer wpServer) {
        this.wpServer = wpServer;
    }
}
