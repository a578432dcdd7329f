// Stand-in for the WhisperLink platform's Android context (part of the WhisperLink platform
// service, not in the tree): the app context plus the listener the platform reports its lifecycle to.
package com.zalsalia.whisperlink.platform;

import android.content.Context;

public class AndroidPlatformContext {
    public final Context context;
    public AndroidPlatformContext$LifecycleListener lifecycleCallback;

    public AndroidPlatformContext(Context context) {
        this.context = context;
    }
}
