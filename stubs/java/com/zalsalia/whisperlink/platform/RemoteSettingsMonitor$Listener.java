// Stand-in for the WhisperLink platform's remote-settings listener type (WhisperLink platform
// service, not in the tree). The SDK's implementation declares no callbacks, so the type has none.
package com.zalsalia.whisperlink.platform;

public interface RemoteSettingsMonitor$Listener {
}
