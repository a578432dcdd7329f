// Stand-in for the AppsFlyer attribution SDK. The served AAR (af-android-sdk) can't start under Robolectric:
// its init loads the store install-referrer libraries, which Maven Central doesn't serve. This one keeps
// what it was told; it sends nothing.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private final List<String> calls = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        calls.add("init " + devKey);
        return this;
    }

    public void start(Context context) {
        calls.add("start");
    }

    /** What the app asked, in order. */
    public List<String> getCalls() {
        return calls;
    }
}
