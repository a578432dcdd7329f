// Stand-in for the billing client side of the ads module (a Google Play Billing wrapper, not served
// on Maven Central): the store's record of one purchase.
package com.meltato.sdk.common.sdk_ads.billing;

public class PurchaseInfo {
    public final PurchaseData purchaseData;

    PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }

    /** The parsed purchase: order, product, time and whether it renews. */
    public static class PurchaseData {
        public final String orderId;
        public final String productId;
        public final long purchaseTime;
        public final boolean autoRenewing;

        PurchaseData(String orderId, String productId, long purchaseTime, boolean autoRenewing) {
            this.orderId = orderId;
            this.productId = productId;
            this.purchaseTime = purchaseTime;
            this.autoRenewing = autoRenewing;
        }
    }
}
