// Stand-in for Google Mobile Ads (not served on Maven Central): SDK initialization result.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
