/*
 * Static wrappers over the SDK's stored subscription flag, read here to decide whether ads are
 * shown.
 */
package com.welnoren.remoteall.ui.iap;

import com.meltato.sdk.common.sdk_ads.utils.PreferUtils;

public abstract class IapUtils {
    public static boolean isPayment() {
        return PreferUtils.INSTANCE.isPurchaseSubscribeApp();
    }

    public static void setPayment(boolean payment) {
        PreferUtils.INSTANCE.setPurchaseSubscribeApp(payment);
    }
}
