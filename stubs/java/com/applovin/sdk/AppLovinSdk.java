// Stand-in for the AppLovin MAX SDK (not served on Maven Central): SDK start; initializeSdk tells
// the listener on the main looper that the SDK is ready.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private volatile String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new Configuration()));
        }
    }

    public void setMediationProvider(String provider) {
        this.mediationProvider = provider;
    }

    /** The SDK configuration handed to the initialization listener. */
    public static class Configuration {
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(Configuration configuration);
    }
}
