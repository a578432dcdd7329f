/*
 * Runs the splash screen: after an intro animation it counts app launches, subscribes to messaging
 * topics by country, configures the ads SDK and stores its remote config values, and then decides
 * when and where to leave. Control goes from onCreate to the animation end, then after one second
 * to loadData, initView and checkLoadAds. checkLoadAds either navigates at once (purchase, or tier
 * country on the first launch) or waits up to ten seconds for a full or open ad. Most exits go
 * through moveToMain, which runs mOpenMainAction once. startMainAtc, guarded by isGotoMain, picks
 * the next screen, and onDestroy cancels the timer and pending callbacks.
 */
package com.welnoren.remoteall.ui

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.welnoren.remoteall.RemoteAllApplication
import com.welnoren.remoteall.databinding.ActivitySplashAllBinding
import com.welnoren.remoteall.ui.iap.IapUtils
import com.welnoren.remoteall.ui.iap.PremiumActivity
import com.welnoren.remoteall.ui.iap.PremiumIntroActivity
import com.welnoren.remoteall.utils.Const
import com.welnoren.remoteall.utils.FileUtils
import com.welnoren.remoteall.utils.SharedPrefsUtil
import com.welnoren.remoteall.utils.TrackingUtils
import com.welnoren.remoteall.utils.tracking.FirebaseTracking
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.FirstAdsType
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.google.firebase.messaging.FirebaseMessaging
import com.remotetv.control.universal.tv.android.R

import java.util.Locale

class StartAppActivity : AppCompatActivity() {
    /**
     * All delayed navigation is posted here, so onDestroy can drop every pending callback with a
     * single removeCallbacksAndMessages call.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set in initView and cleared after its first call, so repeated moveToMain calls (ad
     * dismissed, timer tick, timer finish) navigate through it only once.
     */
    var mOpenMainAction: (() -> Unit)? = null
    /**
     * Created in checkLoadAds only when no ad is ready yet, so it may stay null; every use is a
     * safe call.
     */
    var timerWaitAds: CountDownTimer? = null
    var mBinding: ActivitySplashAllBinding? = null
    /**
     * Stays empty if the telephony lookup throws, and in that case the tier list in checkLoadAds
     * can never match.
     */
    var countryCodeValue: String = ""
    /**
     * Holds the launch count after this launch's increment, or 0 if reading or writing the
     * preference failed.
     */
    var numberUseApp = 0

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RemoteAllApplication.getInstance().intAdsSDK()
        // The stored locale is applied before the layout is inflated, so that inflated strings use
        // the chosen language.
        language()
        TrackingUtils.logEvent(this, "activity_splash")

        setContentView(R.layout.aq)
        FirebaseTracking.trackOnCreate(this, "screen_splash")
        // The binding gives typed access to animLoadFirst and ctLoading used by the animation
        // listener below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.aq)
        mBinding?.animLoadFirst?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {

            }

            // Swaps the animation for the loading view, then waits one second before loadData;
            // onDestroy removes this callback if the activity closes first.
            override fun onAnimationEnd(p0: Animator?) {
                mBinding?.ctLoading?.visibility = View.VISIBLE
                mBinding?.animLoadFirst?.visibility = View.GONE
                mHandler.postDelayed({
                    loadData()
                }, 1000L)
            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationRepeat(p0: Animator?) {

            }

        })

    }

    fun loadData() {
        intent.apply {
            // Value 1 or 2 marks which notification opened the app; the default 0 and any other
            // value log nothing.
            val clickValue = getIntExtra(Const.KEY_CLICK_NOTIFY, 0)
            when (clickValue) {
                1 -> TrackingUtils.logEvent(
                    this@StartAppActivity,
                    "open_notify_above"
                )
                2 -> TrackingUtils.logEvent(
                    this@StartAppActivity,
                    "open_notify_below"
                )
            }
        }
        try {
            // Example: a stored count of 1 becomes 2, is written back, and because it reaches 2
            // the feedback flag is also set.
            numberUseApp = SharedPrefsUtil.getInstance().countUseApp
            numberUseApp++
            SharedPrefsUtil.getInstance().put(Const.KEY_USE_APP, numberUseApp)
            if (numberUseApp >= 2) {
                SharedPrefsUtil.getInstance().put(Const.KEY_SUBMIT_FEEDBACK, true)
            }
            if (IapUtils.isPayment()) {
                TrackingUtils.logEvent(
                    this@StartAppActivity,
                    "activity_splash_use_app_payment_number_$numberUseApp"
                )
            } else {
                TrackingUtils.logEvent(
                    this@StartAppActivity,
                    "activity_splash_use_app_no_payment_number_$numberUseApp"
                )
            }
        } catch (_: Exception) {
        }
        // Runs even when the counting above threw, since the exception is swallowed.
        initView()
        setStatusBar()
    }

    fun setStatusBar() {
        val currentVersion = android.os.Build.VERSION.SDK_INT
        // API 23 and up use the theme-aware getColor; API 21–22 use the older overload; below 21
        // the status bar color is left unchanged.
        if (currentVersion >= 23) {
            window.statusBarColor = resources.getColor(R.color.cf, theme)
        } else if (currentVersion >= 21) {
            window.statusBarColor = resources.getColor(R.color.cf)
        }
    }

    fun language() {
        try {
            var languageToLoad = SharedPrefsUtil.getInstance().keyLanguage
            // A null preference is normalized to an empty string before the Locale is built.
            languageToLoad =
                if (languageToLoad == null || languageToLoad.isEmpty()) "" else languageToLoad
            val locale = Locale(languageToLoad)
            val res = this.resources
            val displayMetrics = res.displayMetrics
            val conf = res.configuration
            // Mutates the activity's resource configuration in place, which changes the strings
            // loaded afterwards.
            conf.locale = locale
            res.updateConfiguration(conf, displayMetrics)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun subToTopic(fcmTopic: String) {
        // Example: "us" gives the topic "country_code_us", and "all" gives "country_code_all".
        val topic = "country_code_$fcmTopic"
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Subscribed_$fcmTopic"
                // Logs either the success or the failed event, depending on the result.
                if (!task.isSuccessful) {
                    TrackingUtils.logEvent(this, "sub_topic_failed_$topic")
                    msg = "Subscribe failed_$fcmTopic"
                } else {
                    TrackingUtils.logEvent(this, "sub_topic_success_$topic")
                }
            }
    }

    fun initView() {
        // Navigation is wrapped in a 500 ms delay; moveToMain does nothing until this assignment
        // has run.
        mOpenMainAction = {
            mHandler.postDelayed({
                startMainAtc()
            }, 500)
        }
        try {
            val telephonyManager =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // If this throws, both topic subscriptions are skipped and countryCodeValue keeps its
            // empty value.
            countryCodeValue = telephonyManager.networkCountryIso
            subToTopic("all")
            subToTopic(countryCodeValue)
        } catch (e: Exception) {

        }

        // When the splash ad closes, the wait timer is cancelled so it cannot show another ad or
        // navigate again, and navigation is done on the UI thread.
        ConfigAds.getInstance().setOnSplashAdsDismiss(CommonAdsAction {
            timerWaitAds?.cancel()
            runOnUiThread {
                moveToMain()
            }
        })
        ConfigAds.getInstance().initAdsConfig(this, false)

        ConfigAds.getInstance().setOnDataGetSuccessListener(CommonAdsAction {
            /// get Data to remote config
            var mRemoteConfig = ConfigAds.getInstance().mRemoteConfig
            // Copies remote config values into preferences for other screens; if one read throws,
            // the keys after it are not stored.
            if (mRemoteConfig != null) {
                try {
                    val valueUseSubWeek = mRemoteConfig.getBoolean("use_sub_week")
                    SharedPrefsUtil.getInstance().put(Const.IS_USE_SUB_WEEK, valueUseSubWeek)

                    val valueNumberAdsTab = mRemoteConfig.getLong("number_ads_tab")
                    SharedPrefsUtil.getInstance().put(Const.KEY_NUMBER_ADS_TAB, valueNumberAdsTab)

                    val valueNumberAdsRemote = mRemoteConfig.getLong("number_ads_remote")
                    SharedPrefsUtil.getInstance()
                        .put(Const.KEY_NUMBER_ADS_REMOTE, valueNumberAdsRemote)

                    val valueNumberAdsTrial = mRemoteConfig.getLong("number_ads_trial")
                    SharedPrefsUtil.getInstance()
                        .put(Const.KEY_NUMBER_ADS_TRIAL, valueNumberAdsTrial)

                    val valueListTestSub = mRemoteConfig.getString("list_test_sub")
                    SharedPrefsUtil.getInstance().put(Const.KEY_LIST_ID_TEST_SUB, valueListTestSub)

                    val valueTier2 = mRemoteConfig.getBoolean("isTier2")
                    SharedPrefsUtil.getInstance().put(Const.KEY_TIER, valueTier2)

                    val keyEvent = mRemoteConfig.getString("key_event")
                    SharedPrefsUtil.getInstance().put("KEY_EVENT_NAME", keyEvent)
                } catch (e: Exception) {
                    e.printStackTrace();
                }

            }
        });

        checkLoadAds();

        ConfigAds.getInstance().setOnDataInitSuccessListener(CommonAdsAction {
            // A full ad for the "home" placement is preloaded only when the first ad type is not
            // FULL_AD.
            if (ConfigAds.getInstance()
                    .firstAdsType != FirstAdsType.FULL_AD.value
            ) {
                ConfigAds.getInstance().loadFullAds(this, "home")
            }
        })
    }

    fun checkLoadAds() {
        /// purchase
        if (UtilsAds.checkIsPurchase()) {
            // Paying users skip all ad waiting.
            moveToMain()
        } else {
            var checkTier2 = false
            // A previously stored flag wins; otherwise the country is matched in lowercase, e.g.
            // "US" becomes "us", matches, and is stored as tier.
            checkTier2 = if (!SharedPrefsUtil.getInstance().checkTier2) {
                val tier2 = arrayOf("us", "ca", "au", "de", "ge", "uk")
                if (tier2.contains(countryCodeValue.lowercase())) {
                    SharedPrefsUtil.getInstance().put(Const.KEY_TIER, true)
                    true
                } else {
                    false
                }
            } else {
                true
            }

            if (checkTier2) {
                // Tier users on their first launch leave after one second without waiting for ads;
                // from the second launch on, they fall through to the ad wait below.
                if (numberUseApp >= 2) {

                } else {
                    mHandler.postDelayed({
                        startMainAtc()
                    }, 1000L)
                    return
                }
            }

            /// init timer wait ads to home
            timerWaitAds = object : CountDownTimer(10000L, 1000) {
                // Marks that an ad was shown during a tick, so onFinish does not show a second
                // one.
                var isShowAds = false
                // Fires about every second for up to ten seconds; a disabled first ad cancels the
                // wait and leaves at once.
                override fun onTick(p0: Long) {
                    if (UtilsAds.isDisableShowFirstAds()) {
                        timerWaitAds?.cancel()
                        moveToMain()
                        return
                    }

                    //check load ads done to show
                    if (ConfigAds.getInstance()
                            .checkExitsFullOrOpenAds(true) || ConfigAds.getInstance()
                            .mIsReadyShowFirstAds
                    ) {
                        isShowAds = true
                        timerWaitAds?.cancel()
                        LoggerAds.d("jdoe,SplashTime start show ads")
                        ConfigAds.getInstance().checkShowFullAds(this@StartAppActivity, null
                        ) { moveToMain() }
                    }

                }

                // Reached only after the full ten seconds with no ad shown; it shows an ad if one
                // is loaded by then, otherwise it navigates directly.
                override fun onFinish() {
                    // check show ads
                    if (ConfigAds.getInstance()
                            .checkExitsFullOrOpenAds() && !isShowAds
                    ) {
                        LoggerAds.d("jdoe,SplashTime start show ads")
                        ConfigAds.getInstance().checkShowFullAds(this@StartAppActivity, null
                        ) { moveToMain() }
                    } else {
                        moveToMain()
                    }
                }

            }

            /// check show ads
            ConfigAds.getInstance()
                .checkExitsFullOrOpenAds(onAdsExit = {
                    LoggerAds.d("jdoe,SplashTime start show ads")
                    ConfigAds.getInstance().checkShowFullAds(this@StartAppActivity, null
                    ) {
                        // After the ad is closed, the timer is cancelled, since it may already
                        // have been started.
                        timerWaitAds?.cancel()
                        moveToMain()
                    }
                }, onAdsNotExit = {
                    timerWaitAds?.start()
                })
        }
    }

    /**
     * Navigates at most once per mOpenMainAction, because the action is nulled right after its
     * call.
     */
    fun moveToMain() {
        LoggerAds.d("rroe,moveToMain start")
        mOpenMainAction?.invoke()
        mOpenMainAction = null
    }

    /**
     * Set after a screen has been started, so later delayed startMainAtc calls return without
     * opening a second screen.
     */
    var isGotoMain = false
    fun startMainAtc() {
        LoggerAds.d("rroe,startMainAtc start")
        if (isGotoMain) return
        // Paying users always go to MainActivity with the menu extra.
        if (IapUtils.isPayment()) {
            val intent = Intent(this@StartAppActivity, MainActivity::class.java)
            intent.putExtra(Const.KEY_MENU, true)
            startActivity(intent)
            FileUtils.nextScreen(this@StartAppActivity)
            finish()
        } else {
            // Users who have not seen the intro go to PremiumIntroActivity; this branch has no
            // nextScreen transition.
            if (!SharedPrefsUtil.getInstance().keyIntro) {
                val afterTest = Intent(this@StartAppActivity, PremiumIntroActivity::class.java)
                afterTest.putExtra(Const.KEY_SPLASH, true)
                startActivity(afterTest)
                finish()
            } else {
                var intent: Intent
                // Tier users see PremiumActivity with the purchase source tracked; others go to
                // MainActivity.
                if (SharedPrefsUtil.getInstance().checkTier2) {
                    intent = Intent(this@StartAppActivity, PremiumActivity::class.java)
                    FirebaseTracking.trackPurchaseFrom(
                        this@StartAppActivity,
                        "screen_splash",
                        "premium_all"
                    )
                    intent.putExtra("KEY_TO_IAP", "screen_splash")
                    intent.putExtra(Const.KEY_SPLASH, true)
                } else {
                    intent = Intent(this@StartAppActivity, MainActivity::class.java)
                    intent.putExtra(Const.KEY_MENU, true)
                }
                startActivity(intent)
                FileUtils.nextScreen(this@StartAppActivity)
                finish()
            }
            mOpenMainAction = null
        }
        isGotoMain = true
    }

    override fun onDestroy() {
        // Stops the timer and pending handler posts so that no navigation runs against a destroyed
        // activity.
        timerWaitAds?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        mOpenMainAction = null
        super.onDestroy()
    }

}
