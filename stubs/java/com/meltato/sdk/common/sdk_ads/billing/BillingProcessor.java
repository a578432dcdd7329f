// Stand-in for the billing client side of the ads module (a Google Play Billing wrapper, not served
// on Maven Central). It always answers UNPAID: the store owns nothing, a price query answers a
// placeholder price ("-", 0.0), and a purchase or subscribe flow ends as when the user backs out
// (onBillingError with BILLING_RESPONSE_RESULT_USER_CANCELED). Callbacks arrive on the main looper.
// Only test code may make it report a purchase, through the package-private "tests only" fields
// below, which nothing in the program sets.
package com.meltato.sdk.common.sdk_ads.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /** Tests only: one-time products the store reports as owned. Nothing in the program writes it. */
    static final Set<String> testOwnedProducts = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Tests only: subscriptions the store reports as owned. Nothing in the program writes it. */
    static final Set<String> testOwnedSubscriptions = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Tests only: when true, a purchase/subscribe flow ends bought instead of cancelled. */
    static volatile boolean testPurchasesSucceed;

    private final IBillingHandler handler;
    private boolean initialized;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public void initialize() {
        post(() -> {
            initialized = true;
            if (handler != null) handler.onBillingInitialized();
        });
    }

    public boolean purchase(Activity activity, String productId) {
        return startFlow(activity, productId, testOwnedProducts, false);
    }

    public boolean subscribe(Activity activity, String productId) {
        return startFlow(activity, productId, testOwnedSubscriptions, true);
    }

    private boolean startFlow(Activity activity, String productId, Set<String> owned, boolean subscription) {
        if (!initialized || activity == null || productId == null || productId.isEmpty()) {
            return false;
        }
        post(() -> {
            if (handler == null) return;
            if (testPurchasesSucceed) {
                owned.add(productId);
                handler.onProductPurchased(productId, purchaseInfo(productId, subscription));
            } else {
                handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
            }
        });
        return true;
    }

    public SkuDetails getPurchaseListingDetails(String productId) {
        return new SkuDetails();
    }

    public SkuDetails getSubscriptionListingDetails(String productId) {
        return new SkuDetails();
    }

    /** Asks the store what is owned; true when the answer came (the lists below are then current). */
    public boolean loadOwnedPurchasesFromGoogle() {
        return initialized;
    }

    public List<String> listOwnedProducts() {
        synchronized (testOwnedProducts) {
            return new ArrayList<>(testOwnedProducts);
        }
    }

    public List<String> listOwnedSubscriptions() {
        synchronized (testOwnedSubscriptions) {
            return new ArrayList<>(testOwnedSubscriptions);
        }
    }

    public boolean isPurchased(String productId) {
        return testOwnedProducts.contains(productId);
    }

    public boolean isSubscribed(String productId) {
        return testOwnedSubscriptions.contains(productId);
    }

    public PurchaseInfo getPurchaseInfo(String productId) {
        return isPurchased(productId) ? purchaseInfo(productId, false) : null;
    }

    public PurchaseInfo getSubscriptionPurchaseInfo(String productId) {
        return isSubscribed(productId) ? purchaseInfo(productId, true) : null;
    }

    private static PurchaseInfo purchaseInfo(String productId, boolean subscription) {
        String order = "GPA.TEST-" + Math.abs(productId.hashCode());
        return new PurchaseInfo(new PurchaseInfo.PurchaseData(order, productId, System.currentTimeMillis(), subscription));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A product's listing: the placeholder price the stand-in answers. */
    public static class SkuDetails {
        public final String priceText = "-";
        public final Double priceValue = 0.0;

        SkuDetails() {
        }
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
