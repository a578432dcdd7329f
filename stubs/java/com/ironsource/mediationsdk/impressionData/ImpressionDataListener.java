// Stand-in for the ironSource SDK (not served on Maven Central): impression-level revenue callback.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
