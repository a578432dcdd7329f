/*
 * Shows a paid-upgrade screen with a looping background video, price labels and clickable terms
 * and privacy text, and starts a purchase or subscription when one of three plan cards is tapped.
 * initView registers a billing listener on the shared BillingHelper, resolves the four product ids
 * in getAmountSubscribe and fills the price labels from BillingHelper callbacks, while initAction
 * binds the cards to startPay, which reads those same ids at tap time. A successful purchase sets
 * the payment flag, logs tracking and leaves through onBackPressed, which routes through
 * checkShowAds to onExitPremium. The listener added in initView is removed in onDestroy, and
 * isActiveRunning is true from the end of onCreate until onDestroy.
 */
package com.welnoren.remoteall.ui.iap

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.welnoren.remoteall.databinding.ActivityPremiumSaleNoelBinding
import com.welnoren.remoteall.helper.base.BaseActivity
import com.welnoren.remoteall.model.ObjectIDTest
import com.welnoren.remoteall.ui.MainActivity
import com.welnoren.remoteall.utils.Const
import com.welnoren.remoteall.utils.FileUtils
import com.welnoren.remoteall.utils.SharedPrefsUtil
import com.welnoren.remoteall.utils.TrackingUtils
import com.welnoren.remoteall.utils.tracking.FirebaseTracking
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.billing.BillingHelper
import com.meltato.sdk.common.sdk_ads.billing.BillingProcessor
import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.remotetv.control.universal.tv.android.R
import java.util.concurrent.TimeUnit

class PremiumActivity : BaseActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set in onCreate and read only through safe calls.
     */
    var mBinding: ActivityPremiumSaleNoelBinding? = null

    /**
     * Read from SharedPrefsUtil in initView; when true the yearly card shows the weekly price and
     * buys idWeek instead of idYear.
     */
    var isUseWeek = false

    /**
     * Set only in onProductPurchased; checkBilling reads it to block a second weekly subscription
     * in the same screen session.
     */
    var mIsBillingSuccess = false
    var mListener: BillingProcessor.IBillingHandler? = null
    /**
     * Cleared in initView when the billing service is unavailable, which makes startPay return
     * early for every plan.
     */
    var mIsBillingIabServiceAvailable = true
    /**
     * Whole days since first install; stays 1 if the package lookup throws.
     */
    var mDayUseApp: Long = 1
    /**
     * Set by a card tap just before startPay, which compares it against the four ids.
     */
    var mSelectProductId: String = ""
    /**
     * True when launched with Const.KEY_SPLASH; picks the ad path in checkShowAds and sends the
     * exit to MainActivity.
     */
    var isSplash: Boolean = false
    /**
     * Read from the KEY_CLOSE_IAP extra; like isSplash, makes onExitPremium open MainActivity
     * instead of calling onFinish.
     */
    var fromConnect: Boolean = false
    var isBack = false

    var isShowSale = true

    /**
     * Screen name from the KEY_TO_IAP extra, passed to purchase tracking; null when the extra is
     * absent.
     */
    var nameScreenFrom: String? = ""

    /**
     * From the TYPE_PUSH_NOTI extra; selects the "success_noti" label for purchase tracking.
     */
    var isClickNotiSale: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.clear()
        // The binding must exist before initView and initAction, which both write to its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.al)
        FirebaseTracking.trackOnCreate(this, "screen_premium")
        initView()
        initAction()
        isActiveRunning = true
    }

    fun initView() {
        isSplash = intent.getBooleanExtra(Const.KEY_SPLASH, false)
        isUseWeek =
            SharedPrefsUtil.getInstance().getCheckWeek()
        nameScreenFrom = intent.getStringExtra("KEY_TO_IAP")

        TrackingUtils.logEvent(this, "activity_purchase_sale")

        // The exit button only appears after a short delay
        Handler().postDelayed({
            mBinding?.imvPremiumV2ActExit?.visibility = View.VISIBLE
            isBack = true
        }, 3000)
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            mIsBillingIabServiceAvailable = false
        }

        try {
            fromConnect = intent.getBooleanExtra("KEY_CLOSE_IAP", false)
            isClickNotiSale = intent.getBooleanExtra("TYPE_PUSH_NOTI", false)
            if (isClickNotiSale)
                FirebaseTracking.trackNotify(
                    this,
                    "click_noti_sale_black_6",
                    "noti"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val packageName = packageName
            // toDays truncates, so an install 2.5 days ago gives 2; any failure leaves the
            // previous value.
            mDayUseApp = TimeUnit.MILLISECONDS.toDays(
                System.currentTimeMillis() - packageManager.getPackageInfo(
                    packageName,
                    0
                ).firstInstallTime
            )
        } catch (e: Exception) {

        }


        val instance = BillingHelper.getInstance()
        mListener = object : BillingProcessor.IBillingHandler {
            // Once billing is ready the prices are requested again so the labels can fill in.
            override fun onBillingInitialized() {
                getAmountSubscribe()
            }

            override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
                FirebaseTracking.logEvent(
                    this@PremiumActivity,
                    "payment_in_app_purchase"
                )
                if (isClickNotiSale) {
                    FirebaseTracking.trackPurchase(
                        this@PremiumActivity,
                        "success_noti",
                        productId,
                        nameScreenFrom,
                        purchaseInfo?.purchaseData?.orderId
                    )
                } else {
                    FirebaseTracking.trackPurchase(
                        this@PremiumActivity,
                        "success",
                        productId,
                        nameScreenFrom,
                        purchaseInfo?.purchaseData?.orderId
                    )
                }
                TrackingManager.trackAllSuccess(productId)
                // Compared with the ids as left by the latest getAmountSubscribe; an id matching
                // none of the four gets only trackAllSuccess.
                if (productId == idLifetime) {
                    TrackingManager.trackEventPurchaseSuccess(productId)
                } else if (productId == idWeek) {
                    TrackingManager.trackEventSubSuccess(productId)
                } else if (productId == idYear) {
                    TrackingManager.trackEventSubSuccess(productId)
                } else if (productId == idMonth) {
                    TrackingManager.trackEventSubSuccess(productId)
                }
                // Marks success, records payment through IapUtils and leaves through the same exit
                // path as the back button.
                mIsBillingSuccess = true
                isShowSale = false
                IapUtils.setPayment(true)
                onBackPressed()
            }

            override fun onBillingError(errorCode: Int, error: Throwable?) {
            }

            override fun onPurchaseHistoryRestored() {
            }
        }
        // Added to the shared helper; onDestroy removes this same object, so mListener must not be
        // replaced in between.
        instance.addHandlerListener(mListener as BillingProcessor.IBillingHandler)

        // Both callbacks and the direct call below run the same price lookup; each run re-reads
        // the ids and overwrites the labels, so repeated runs are harmless.
        BillingHelper.getInstance().initBilling(application, {
            getAmountSubscribe()
        }, {
            getAmountSubscribe()
        })
        getAmountSubscribe()

        UtilsAds.isConnectionAvailable(this)
        val mTermOfUse = getString(R.string.oy)
        val mPrivacy = getString(R.string.x2)
        val termBuilder = SpannableString(mTermOfUse)
        val privacyBuilder = SpannableString(mPrivacy)
        // The span covers the whole string from 0 to its length, so a tap anywhere on the text
        // opens the link; a device with no app for ACTION_VIEW only prints the exception.
        val clickTerms: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                try {
                    val mIntentTerms = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.jk))
                    )
                    startActivity(mIntentTerms)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    activityNotFoundException.printStackTrace()
                }
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the span; the text is
        // not edited afterwards.
        termBuilder.setSpan(clickTerms, 0, termBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termBuilder.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, termBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                try {
                    val mIntentPrivacy = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.jl))
                    )
                    startActivity(mIntentPrivacy)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    activityNotFoundException.printStackTrace()
                }
            }
        }
        privacyBuilder.setSpan(clickPrivacy, 0, privacyBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyBuilder.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, privacyBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The spans only receive taps because initAction sets LinkMovementMethod on these views.
        mBinding?.tvPremiumV2ActTerms?.text = termBuilder
        mBinding?.tvPremiumV2ActPrivacy?.text = privacyBuilder
        playVideo()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the video each time the screen resumes, since onPause pauses it.
        if (mBinding?.videoView != null)
            playVideo()
    }

    fun playVideo() {
        try {
            // Builds an android.resource URI from the raw resource id; the completion listener
            // restarts playback so the video loops.
            val videoPath = "android.resource://" + packageName + "/" + R.raw.background_premium
            val uri = Uri.parse(videoPath)
            mBinding?.videoView?.setVideoURI(uri)
            mBinding?.videoView?.setOnCompletionListener {
                mBinding?.videoView?.start()
            }
            mBinding?.videoView?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mutable defaults; getAmountSubscribe may replace each one from stored values and restores
     * the default if one ends up empty.
     */
    var idYear = "android.test.purchased"
    var idWeek = "sub_weekly"
    var idLifetime = "purchase_life_time"
    var idMonth = "sub_monthly"

    /**
     * Entries are applied in list order, so a later entry with the same param wins; an exception
     * stops the loop but keeps ids already replaced. Example: entries ("test_week_all","w2") then
     * ("test_week_all","") leave idWeek empty, and the check below resets it to "sub_weekly".
     */
    fun getAmountSubscribe() {
        // Stored test ids override the default product ids
        try {
            val listId: List<ObjectIDTest>? = SharedPrefsUtil.getInstance().getListID()
            if (listId != null && listId.isNotEmpty()) {
                val size = listId.size
                for (key in 0 until size) {
                    when (listId[key].param) {
                        "test_year_all" -> {
                            idYear = listId[key].orderId
                        }
                        "test_month_all" -> {
                            idMonth = listId[key].orderId
                        }
                        "test_week_all" -> {
                            idWeek = listId[key].orderId
                        }
                        "test_lifetime_all" -> {
                            idLifetime = listId[key].orderId
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        if (idYear.isEmpty()) {
            idYear = "android.test.purchased"
        }
        if (idWeek.isEmpty()) {
            idWeek = "sub_weekly"
        }
        if (idMonth.isEmpty()) {
            idMonth = "sub_monthly"
        }
        if (idLifetime.isEmpty()) {
            idLifetime = "purchase_life_time"
        }

        val instance = BillingHelper.getInstance()
        // Picks which plan fills tvYearlySub, each with its own format string, matching the
        // product the yearly card buys in initAction.
        if (isUseWeek) {
            instance.getValueSubscribe(idWeek) {
                mBinding?.tvYearlySub?.run {
                    text = String.format(getString(R.string.sd), it?.first)
                }
            }
        } else {
            instance.getValueSubscribe(idYear) {
                mBinding?.tvYearlySub?.run {
                    text = String.format(getString(R.string.se), it?.first)
                }
            }
        }

        // Lifetime is a one-time product and uses getValuePurchase; month and year use
        // getValueSubscribe.
        instance.getValuePurchase(idLifetime) { pair ->
            mBinding?.tvPriceLifetime?.text = pair?.first
        }
        instance.getValueSubscribe(idMonth) { pair ->
            mBinding?.tvPriceMonth?.text = pair?.first
        }
    }

    /**
     * True when a purchase already succeeded here or billing is unavailable; startPay uses it only
     * for the weekly plan.
     */
    fun checkBilling(): Boolean {
        return if (mIsBillingSuccess) {
            true
        } else {
            !mIsBillingIabServiceAvailable
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding?.videoView?.run {
            if (isPlaying) {
                pause()
            }
        }
    }

    /**
     * Does not call super, so back never finishes the screen directly; every exit goes through
     * checkShowAds.
     */
    override fun onBackPressed() {
        checkShowAds()
    }

    override fun bindView() {
    }

    /**
     * Same layout that onCreate passes to DataBindingUtil.
     */
    override fun getIdLayout(): Int {
        return R.layout.al
    }

    override fun initData() {
    }


    /**
     * True only when the billing service is unavailable; guards the lifetime, monthly and yearly
     * purchases.
     */
    fun checkService(): Boolean {
        return !mIsBillingIabServiceAvailable
    }

    fun initAction() {
        val instance = BillingHelper.getInstance()
        mBinding?.tvPremiumV2ActTerms?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.tvPremiumV2ActPrivacy?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.ctPremiumV2ActMonth?.setOnClickListener {
            mSelectProductId = idMonth
            startPay(instance)
        }
        mBinding?.ctPremiumV2ActYear?.setOnClickListener {
            // Mirrors the label choice in getAmountSubscribe, so the price shown is the product
            // bought.
            mSelectProductId = if (isUseWeek) {
                idWeek
            } else {
                idYear
            }
            startPay(instance)
        }
        mBinding?.ctPremiumV2ActOnetime?.setOnClickListener {
            mSelectProductId = idLifetime
            startPay(instance)
        }
        mBinding?.imvPremiumV2ActExit?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Tracking is logged before any guard, so it fires even when the purchase is blocked. Branches
     * are tested in order lifetime, week, month, year; if two ids are equal the first match wins,
     * which also decides which guard applies. The result callbacks are empty; success arrives
     * through mListener instead.
     */
    fun startPay(billingHelper: BillingHelper) {
        FirebaseTracking.trackActionPurchase(this, mSelectProductId, nameScreenFrom)
        if (mSelectProductId == idLifetime) {
            if (checkService()) {
                return
            }
            billingHelper.purchase(
                this,
                idLifetime,
                {
                },
                {
                },
                {
                }
            )
        } else if (mSelectProductId == idWeek) {
            if (checkBilling()) {
                return
            }
            billingHelper.subscribe(
                this, idWeek,
                {
                },
                {
                },
                {
                }
            )
        } else if (mSelectProductId == idMonth) {
            if (checkService()) {
                return
            }
            billingHelper.subscribe(
                this,
                idMonth,
                {
                },
                {
                },
                {
                })
        } else if (mSelectProductId == idYear) {
            if (checkService()) {
                return
            }
            billingHelper.subscribe(
                this,
                idYear,
                {
                },
                {
                },
                {
                })
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy; the cast assumes initView has already set mListener.
        BillingHelper.getInstance()
            .removeHandlerListener(mListener as BillingProcessor.IBillingHandler)
        isActiveRunning = false
        super.onDestroy()
    }

    fun checkShowAds() {
        // From splash with ads enabled, the exit is deferred: the dismiss callback is registered
        // before the full ad is shown, and onExitPremium runs only when the ad is dismissed.
        if (isSplash) {
            if (SharedPrefsUtil.getInstance().isShowAds()
            ) {
                ConfigAds.getInstance().setOnFullAdsDismiss(
                    CommonAdsAction {
                        onExitPremium()
                    }
                )
                ConfigAds.getInstance().showFullAds(
                    this,
                    "premium",
                    "premium",
                    0)
                return
            } else
                onExitPremium()
        } else {
            // Otherwise, once the trial click has expired, the close count is raised by one and
            // stored under "KEY_CLOSE_IAP", for example 2 becomes 3, before leaving.
            if (SharedPrefsUtil.getInstance().isExpiredClickTrail()
            ) {
                val mValue =
                    SharedPrefsUtil.getInstance().getCloseAds() + 1
                SharedPrefsUtil.getInstance().put("KEY_CLOSE_IAP", mValue)
            }
            onExitPremium()
        }
    }

    fun onExitPremium() {
        // Launches from splash or with the KEY_CLOSE_IAP extra open MainActivity with
        // Const.KEY_MENU and finish this screen; others call onFinish from BaseActivity.
        if (isSplash || fromConnect) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(Const.KEY_MENU, true)
            startActivity(intent)
            FileUtils.nextScreen(this)
            finish()
        } else onFinish()
        // Pauses the video after leaving so it does not keep playing.
        mBinding?.videoView?.run {
            if (isPlaying) {
                pause()
            }
        }
    }

    companion object {
        @JvmField
        var isActiveRunning = false
    }
}
