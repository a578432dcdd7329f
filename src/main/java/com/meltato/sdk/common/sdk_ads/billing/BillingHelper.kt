/*
 * Keeps one BillingProcessor for the whole process and turns its handler events into callbacks for
 * each caller. initBilling queues its success and error callbacks until the processor reports
 * ready or fails. Price queries and purchase flows refuse to run before that. Every handler event
 * is handled on a main-thread scope, and registered IBillingHandler listeners hear each event
 * after the helper's own work. The premium flag in PreferUtils is rewritten both on init and on
 * history restore.
 */
package com.meltato.sdk.common.sdk_ads.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import com.meltato.sdk.common.sdk_ads.model.db.CommonAdsDataRepository
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.PreferUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's billing front: one BillingProcessor for the whole app, price queries, purchase and
 * subscribe, and the restore of the premium flag (PreferUtils) from what the store reports as
 * owned. Orders listed in purchase_user_ignore (UserBillingDetail rows) never count as paid.
 */
class BillingHelper private constructor() {

    private var mBillingProcessor: BillingProcessor? = null
    private var mContext: Context? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and the launches after it.
     * Dispatchers.Main puts every callback below on the main thread.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Insertion-ordered and without duplicates, so a listener added twice hears each event once,
     * in the order listeners registered.
     */
    private val mHandlerListeners = LinkedHashSet<BillingProcessor.IBillingHandler>()
    /**
     * These hold the queued initBilling callbacks. Both lists are cleared together on either
     * outcome, so each caller gets at most one of its two callbacks.
     */
    private val mOnInitialized = ArrayList<() -> Unit>()
    private val mOnError = ArrayList<() -> Unit>()
    // Callbacks of the purchase/subscribe in progress, by product id: purchased, error.
    private val mPendingPurchases = HashMap<String, Pair<() -> Unit, () -> Unit>>()

    /**
     * Only onBillingInitialized sets this, and nothing resets it. It gates startFlow, queryPrice
     * and the error path below.
     */
    var isInitialized = false
        private set

    private val mBillingHandler = object : BillingProcessor.IBillingHandler {
        override fun onBillingInitialized() {
            isInitialized = true
            LoggerAds.d("BillingHelper onBillingInitialized")
            // Purchases are restored before the queued callbacks run, so code waiting on
            // initBilling already sees the updated premium flag. The toList copies let a callback
            // add or remove entries without breaking the loop.
            mScope.launch {
                restorePurchases()
                mOnInitialized.toList().forEach { it.invoke() }
                mOnInitialized.clear()
                mOnError.clear()
                mHandlerListeners.toList().forEach { it.onBillingInitialized() }
            }
        }

        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
            mScope.launch {
                // The entry is removed before validation, so the caller's callbacks fire at most
                // once for this purchase. A purchase with no pending entry still sets the flag and
                // notifies listeners when it is valid.
                val pending = mPendingPurchases.remove(productId)
                // A purchase with no order id, or whose order id is in the ignore table, fails the
                // caller. It neither sets the flag nor reaches the listeners.
                if (!isValidPurchase(purchaseInfo)) {
                    LoggerAds.d("BillingHelper purchase of $productId not accepted")
                    pending?.second?.invoke()
                    return@launch
                }
                PreferUtils.setPurchaseSubscribeApp(true)
                pending?.first?.invoke()
                mHandlerListeners.toList().forEach { it.onProductPurchased(productId, purchaseInfo) }
            }
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {
            LoggerAds.d("BillingHelper onBillingError $errorCode ${error?.message}")
            mScope.launch {
                // Before initialization the error means the store could not connect, so the queued
                // init callers fail. After initialization only purchases are affected.
                if (!isInitialized) {
                    mOnError.toList().forEach { it.invoke() }
                    mOnError.clear()
                    mOnInitialized.clear()
                }
                // The error carries no product id, so every pending purchase fails, not only the
                // one that caused it.
                val pending = mPendingPurchases.values.toList()
                mPendingPurchases.clear()
                pending.forEach { it.second.invoke() }
                mHandlerListeners.toList().forEach { it.onBillingError(errorCode, error) }
            }
        }

        override fun onPurchaseHistoryRestored() {
            mScope.launch {
                restorePurchases()
                mHandlerListeners.toList().forEach { it.onPurchaseHistoryRestored() }
            }
        }
    }

    /**
     * Connects to the store once; onInitialized runs when it is ready (at once if it already is),
     * onError when it can't connect.
     */
    fun initBilling(application: Application, onInitialized: () -> Unit, onError: () -> Unit) {
        // Refreshed on every call, because isValidPurchase needs it to read the ignore table.
        mContext = application.applicationContext
        if (isInitialized) {
            onInitialized.invoke()
            return
        }
        mOnInitialized.add(onInitialized)
        mOnError.add(onError)
        // A processor already exists while its initialization is in flight, so the new callbacks
        // just wait in the queues.
        if (mBillingProcessor != null) return
        // The processor stays null here, so a later initBilling call tries again.
        if (!BillingProcessor.isIabServiceAvailable(application)) {
            LoggerAds.d("BillingHelper billing service not available")
            mOnError.toList().forEach { it.invoke() }
            mOnError.clear()
            mOnInitialized.clear()
            return
        }
        mBillingProcessor = BillingProcessor(application, LICENSE_KEY, mBillingHandler).also {
            it.initialize()
        }
    }

    fun addHandlerListener(listener: BillingProcessor.IBillingHandler) {
        mHandlerListeners.add(listener)
    }

    fun removeHandlerListener(listener: BillingProcessor.IBillingHandler) {
        mHandlerListeners.remove(listener)
    }

    /**
     * Price of a subscription: (price text, price value), or null while billing isn't ready or
     * the store doesn't know the product.
     */
    fun getValueSubscribe(productId: String, callback: (Pair<String, Double>?) -> Unit) {
        queryPrice(productId, true, callback)
    }

    /**
     * Price of a one-time product, same form as getValueSubscribe.
     */
    fun getValuePurchase(productId: String, callback: (Pair<String, Double>?) -> Unit) {
        queryPrice(productId, false, callback)
    }

    /**
     * Starts the store's purchase flow for a one-time product. onStarted runs when the flow is
     * open, onPurchased after an accepted purchase, onError when it can't start or fails.
     */
    fun purchase(
        activity: Activity,
        productId: String,
        onStarted: () -> Unit,
        onPurchased: () -> Unit,
        onError: () -> Unit
    ) {
        startFlow(activity, productId, false, onStarted, onPurchased, onError)
    }

    /**
     * Same as purchase, for a subscription.
     */
    fun subscribe(
        activity: Activity,
        productId: String,
        onStarted: () -> Unit,
        onPurchased: () -> Unit,
        onError: () -> Unit
    ) {
        startFlow(activity, productId, true, onStarted, onPurchased, onError)
    }

    private fun startFlow(
        activity: Activity,
        productId: String,
        isSubscription: Boolean,
        onStarted: () -> Unit,
        onPurchased: () -> Unit,
        onError: () -> Unit
    ) {
        val processor = mBillingProcessor
        if (processor == null || !isInitialized) {
            onError.invoke()
            return
        }
        // Keyed by product id. A second flow for the same product replaces the first one's
        // callbacks, and the first caller is never told the outcome.
        mPendingPurchases[productId] = Pair(onPurchased, onError)
        val started = if (isSubscription) {
            processor.subscribe(activity, productId)
        } else {
            processor.purchase(activity, productId)
        }
        // false means the store's flow could not be opened. The entry is dropped so that a later
        // error event cannot call onError a second time.
        if (started) {
            onStarted.invoke()
        } else {
            mPendingPurchases.remove(productId)
            onError.invoke()
        }
    }

    private fun queryPrice(
        productId: String,
        isSubscription: Boolean,
        callback: (Pair<String, Double>?) -> Unit
    ) {
        val processor = mBillingProcessor
        if (processor == null || !isInitialized) {
            callback.invoke(null)
            return
        }
        // The listing lookup runs on IO and any exception becomes null. The callback then runs
        // back on the main thread.
        mScope.launch {
            val details = withContext(Dispatchers.IO) {
                runCatching {
                    if (isSubscription) {
                        processor.getSubscriptionListingDetails(productId)
                    } else {
                        processor.getPurchaseListingDetails(productId)
                    }
                }.getOrNull()
            }
            callback.invoke(details?.let { Pair(it.priceText, it.priceValue) })
        }
    }

    /**
     * The premium flag follows what the store reports as owned, less ignored orders. Nothing is
     * written when the store can't be asked.
     */
    private suspend fun restorePurchases() {
        val processor = mBillingProcessor ?: return
        val owned = withContext(Dispatchers.IO) {
            runCatching {
                // A failed refresh yields null and the method returns without writing, so an
                // earlier premium flag survives when the store can't be reached.
                if (!processor.loadOwnedPurchasesFromGoogle()) return@runCatching null
                processor.listOwnedProducts().map { processor.getPurchaseInfo(it) } +
                        processor.listOwnedSubscriptions().map { processor.getSubscriptionPurchaseInfo(it) }
            }.getOrNull()
        } ?: return
        // One acceptable owned item is enough. For example, two owned subscriptions whose order
        // ids are both in the ignore table give false, and so does an empty owned list.
        var hasValidPurchase = false
        for (purchaseInfo in owned) {
            if (purchaseInfo != null && isValidPurchase(purchaseInfo)) {
                hasValidPurchase = true
                break
            }
        }
        LoggerAds.d("BillingHelper restorePurchases paid=$hasValidPurchase")
        PreferUtils.setPurchaseSubscribeApp(hasValidPurchase)
    }

    private suspend fun isValidPurchase(purchaseInfo: PurchaseInfo?): Boolean {
        val orderId = purchaseInfo?.purchaseData?.orderId ?: return false
        // Without a context there is no ignore table to read, so any purchase with an order id
        // counts as valid. A failed table read likewise ignores nothing.
        val context = mContext ?: return true
        val ignoredOrders = withContext(Dispatchers.IO) {
            runCatching {
                CommonAdsDataRepository.getInstance(context).getAllUserBilling()
            }.getOrNull()
        } ?: emptyList()
        return ignoredOrders.none { it.orderId == orderId }
    }

    companion object {
        private const val LICENSE_KEY = "YOUR_PLAY_LICENSE_KEY"

        @Volatile
        private var instance: BillingHelper? = null

        @JvmStatic
        fun getInstance(): BillingHelper {
            // Double-checked locking. @Volatile makes the instance written inside the lock visible
            // to threads that skip the lock.
            return instance ?: synchronized(this) {
                instance ?: BillingHelper().also { instance = it }
            }
        }
    }
}
