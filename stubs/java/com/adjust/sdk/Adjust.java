// Stand-in for the Adjust SDK (not served on Maven Central): nothing is sent; tracked events and
// ad revenues are kept in in-memory lists that a run or a test can read.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adjust {
    private static final List<AdjustEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<AdjustAdRevenue> AD_REVENUES = Collections.synchronizedList(new ArrayList<>());
    private static volatile AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /** Session start/end: the stand-in has no session to report. */
    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
        if (event != null) {
            EVENTS.add(event);
        }
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (adRevenue != null) {
            AD_REVENUES.add(adRevenue);
        }
    }

    /** Stand-in only: the events tracked in this process, oldest first (a copy). */
    public static List<AdjustEvent> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** Stand-in only: the ad revenues tracked in this process, oldest first (a copy). */
    public static List<AdjustAdRevenue> getTrackedAdRevenues() {
        synchronized (AD_REVENUES) {
            return new ArrayList<>(AD_REVENUES);
        }
    }

    public static void clearTracked() {
        EVENTS.clear();
        AD_REVENUES.clear();
    }
}
