// Stand-in for Google Mobile Ads (not served on Maven Central): paid (revenue) event callback.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
