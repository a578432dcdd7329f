// Stand-in for the WhisperLink platform's lifecycle listener type (WhisperLink platform service,
// not in the tree). The SDK's implementation declares no callbacks, so the type has none.
package com.zalsalia.whisperlink.platform;

public interface AndroidPlatformContext$LifecycleListener {
}
