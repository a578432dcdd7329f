/*
 * Holds a process-wide singleton that connects a host Application to several ad, attribution and
 * analytics SDKs and tracks the activity in front. The host calls initAdsApplicationSdk first. It
 * stores the Application that context() and getApplication() read, registers this object for
 * activity lifecycle callbacks and starts Adjust. initSdkLib then starts Firebase, AppLovin,
 * AdMob, billing, AppsFlyer and ConfigAds. The lifecycle callbacks keep mCurrentActivity pointing
 * at the latest created or started activity and pass resume and pause on to Adjust.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.applovin.sdk.AppLovinSdk
import com.appsflyer.AppsFlyerLib
import com.meltato.sdk.common.sdk_ads.billing.BillingHelper
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.BaseAdsPreferences
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import java.lang.ref.WeakReference

class MyAdsApp : Application.ActivityLifecycleCallbacks {
    private lateinit var mApplication: Application
    /**
     * Held weakly so the singleton does not keep a finished activity alive; either a null
     * reference or a cleared referent means no activity is tracked.
     */
    var mCurrentActivity: WeakReference<Activity>? = null
        private set
    var mDeviceModel: String = "unknown"
        private set

    companion object {
        private var instance: MyAdsApp? = null

        /**
         * Synchronized so two threads calling at the same moment cannot each create a separate
         * instance.
         */
        @Synchronized
        fun getInstance(): MyAdsApp {
            return instance ?: MyAdsApp().also { instance = it }
        }

        /**
         * Throws if initAdsApplicationSdk has not run yet, because mApplication is lateinit;
         * getContext returns null in that case instead.
         */
        fun context() : Context {
            return getInstance().mApplication.applicationContext
        }

    }


    /**
     * Reads the singleton's field rather than this object's, so it returns the same Application
     * whichever instance it is called on.
     */
    fun getApplication(): Application {
        return getInstance().mApplication
    }

    fun getContext(): Context? {
        return if (::mApplication.isInitialized) mApplication.applicationContext else null
    }


    /**
     * Avoids repeating the maker when the model already starts with it: maker "acme" with model
     * "acme x1" gives "Acme X1", while maker "acme" with model "z9" gives "Acme z9", where only
     * the maker part is capitalized.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else capitalize(manufacturer) + " " + model
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace and keeps every other
     * character as it is; the flag stays set until a letter appears, so "2x phone" becomes "2X
     * Phone".
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }

        val arr = s.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        try {
            for (c in arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }
        } catch (e: Exception) {
        }
        return phrase.toString()
    }

    /**
     * Must run before initSdkLib and before any call to context(), since it is what sets
     * mApplication.
     */
    fun initAdsApplicationSdk(application: Application) {
        // Init context
        this.mApplication = application
        BaseAdsPreferences.init(application)
        // From here on, the callbacks below receive the app's activity events; activities created
        // before registration are not reported.
        mApplication.registerActivityLifecycleCallbacks(this)
        mDeviceModel = getDeviceName()
        val yourAppToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        Adjust.onCreate(AdjustConfig(mApplication, yourAppToken, environment))
        TrackingManager.trackingAllApp(
            application,
            TrackingEventName.SDK_VERSION,
            Pair(TrackingEventName.SDK_VERSION.value, "1.4.37")
        )
    }


    /**
     * Starts the SDKs in sequence; the AppLovin, AdMob and AppsFlyer steps are wrapped so an
     * exception in one does not stop the later ones, and ConfigAds is set up last.
     */
    fun initSdkLib(application: Application) {
        // Init firebase
        Firebase.initialize(context = application)
        FirebaseApp.initializeApp(/*context=*/application)
        //init applovin
        try {
            AppLovinSdk.getInstance(application).setMediationProvider("max")
            AppLovinSdk.initializeSdk(application) { }
        } catch (e: Exception) {
        }
        // Init AdMob SDK
        try {
            // On Android P and later, every process that uses WebView needs its own data
            // directory, so a secondary process, whose name differs from the package name, gets a
            // suffix before MobileAds can create WebViews.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = application.getProcessName()
                if (processName != null && application.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            // The callback runs once MobileAds finishes initializing and records that as a flow
            // event.
            MobileAds.initialize(application) {
                TrackingManager.trackingFlowApp(application, Pair("action_name", "MobileAds init"))
            }
        } catch (e: Exception) {

        }
        BillingHelper.getInstance().initBilling(application, {}, {})
        try {
            AppsFlyerLib.getInstance().init("id", null, application)
            AppsFlyerLib.getInstance().start(/*context = */application)
        } catch (e: Throwable) {
        }


        // Loads the default XML values before initConfig runs.
        ConfigAds.getInstance().getDefaultXml(application)
        ConfigAds.getInstance().initConfig(application)
    }

    /**
     * Finds this process's entry among the running app processes by matching its pid; returns null
     * when the service or the list is unavailable or no entry matches.
     */
    private fun Context.getProcessName(): String? {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return activityManager?.runningAppProcesses?.find { it.pid == android.os.Process.myPid() }?.processName
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mCurrentActivity = WeakReference(activity)
    }

    /**
     * Updating on start as well as on create means returning to an existing activity also makes it
     * the current one.
     */
    override fun onActivityStarted(activity: Activity) {
        mCurrentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    /**
     * Clears only when the stopping activity is the tracked one, so a late stop from an older
     * activity does not wipe a newer reference.
     */
    override fun onActivityStopped(activity: Activity) {
        if (mCurrentActivity?.get() === activity) mCurrentActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (mCurrentActivity?.get() === activity) mCurrentActivity = null
    }
}
