package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.content.Context
import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail
import com.meltato.sdk.common.sdk_ads.model.open_ads.AppOpenController
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigAds {
    @JvmField
    var mOpenAdsManager: AppOpenController? = null
    @JvmField
    var mOtherAdsDto: OtherAdsDto? = null
    lateinit var mOtherBannerAds: BackUpAdsDto
    lateinit var mOtherFullAds: BackUpAdsDto
    lateinit var mOtherOpenAds: BackUpAdsDto
    lateinit var mOtherRewardedAds: BackUpAdsDto
    lateinit var mOtherNativeAds: BackUpAdsDto
    lateinit var mOtherNativeBannerAds: BackUpAdsDto

    @JvmField
    val mConfigUiScope: CoroutineScope

    fun containAdsActivity(): Boolean {
        val mCurrentActivity = MyAdsApp.instance.mCurrentActivity
        val currentActivity = mCurrentActivity?.get()

        val className = currentActivity?.javaClass?.name

        LoggerAds.d("ConfigAds_ OtherAdsShowing,containAdsActivity name=$className")

        // A cleared weak reference or a missing current activity yields a null name, which counts
        // as no ad activity.
        if(className.isNullOrBlank()) {
            return false
        }

        // Plain substring checks that are case-sensitive, so "AppLovin" and "applovin" are listed
        // separately. Any class name containing one of these fragments counts as an ad or excluded
        // screen.
        if (className.contains("ads.AdActivity")
            || className.contains("facebook")
            || className.contains("UnInstallDialog")
            || className.contains("bytedance")
            || className.contains("iron")
            || className.contains("applovin")
            || className.contains("mbridge")
            || className.contains("chartboost")
            || className.contains("vungle")
            || className.contains("adcolony")
            || className.contains("unity3d")
            || className.contains("hyprmx")
            || className.contains("inmobi")
            || className.contains("tapjoy")
            || className.contains("AppLovin")
            || className.contains("AppLovinFullscreenActivity")
            || className.contains("PDFReaderDirectorActivity")
            || className.contains("PDFReaderOpenDeviceActivity")
            || className.contains("PremiumActivity")
            || className.contains("PremiumIntroActivity")
            ) {
            return true
        }
        return false
    }

    fun loadAndShowOpenAds(
        activity: Activity?, delay: Long, openFrom: String, callback: ShowOpenAdsListener
    ) {
        // A null activity returns without calling the callback, unlike the refusals below.
        if (activity == null) {
            return
        }
        val message = "loadAndShowOpenAds: ${isAnOtherAdsShowing()}"
        // The callback gets onAdsShowFail when another ad is showing, no open-ads manager is set,
        // or the user has purchased.
        if (isAnOtherAdsShowing() || mOpenAdsManager == null || isRemoveAds()) {
            callback.onAdsShowFail()
            return
        } else {
            mConfigUiScope.launch(Dispatchers.Main) {
                loadAndShowOpenAdsTask(this@ConfigAds, activity, delay, openFrom, callback)
            }
        }
    }

    fun loadRewardedAds(activity: Activity?, screen: String) {
        if (activity == null) {
            return
        }
        mConfigUiScope.launch(Dispatchers.Main) {
            loadRewardedAdsTask(this@ConfigAds, activity, screen)
        }
    }

    fun isRemoveAds(): Boolean {
        // Any recorded purchase disables ads in every loader that checks this.
        return UtilsAds.checkIsPurchase()
    }

    fun loadFullAdsWithId(activity: Activity?, trackingScreen: String) {
        if (activity == null) {
            return
        }

        mConfigUiScope.launch(Dispatchers.Main) {
            loadFullAdsWithIdTask(this@ConfigAds, activity, trackingScreen)
        }
    }

    fun getDefaultXml(context: Context) {
        mConfigUiScope.launch(Dispatchers.Main) {
            getDefaultXmlTask(this@ConfigAds, context)
        }
    }

    fun getOtherBannerAds(): BackUpAdsDto {
        // A remote entry with a null or blank idAds falls back to the local backup. The backup
        // lateinit must be assigned before any getter runs, or reading it throws
        // UninitializedPropertyAccessException.
        return if (mOtherAdsDto?.otherBanner?.idAds.isNullOrBlank()) {
            mOtherBannerAds
        } else {
            mOtherAdsDto?.otherBanner ?: mOtherBannerAds
        }
    }

    fun getOtherNativeAds(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherNative?.idAds.isNullOrBlank()) {
            mOtherNativeAds
        } else {
            mOtherAdsDto?.otherNative ?: mOtherNativeAds
        }
    }

    fun getOtherNativeBannerAds(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherNativeBanner?.idAds.isNullOrBlank()) {
            mOtherNativeBannerAds
        } else {
            mOtherAdsDto?.otherNativeBanner ?: mOtherNativeBannerAds
        }
    }

    fun getOtherOpenAds(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherOpen?.idAds.isNullOrBlank()) {
            mOtherOpenAds
        } else {
            mOtherAdsDto?.otherOpen ?: mOtherOpenAds
        }
    }

    fun getOtherFullAds(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherFull?.idAds.isNullOrBlank()) {
            mOtherFullAds
        } else {
            mOtherAdsDto?.otherFull ?: mOtherFullAds
        }
    }

    fun getOtherReward(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherReward?.idAds.isNullOrBlank()) {
            mOtherRewardedAds
        } else {
            mOtherAdsDto?.otherReward ?: mOtherRewardedAds
        }
    }


    fun getListUserBilling(callbackDone: ((MutableList<UserBillingDetail>) -> Unit)?) {
        // No dispatcher is given here, so the task runs on the scope's own context rather than
        // being forced onto Main.
        mConfigUiScope.launch {
            getListUserBillingTask(this@ConfigAds, callbackDone)
        }
    }

    fun getOpenAds(callbackDone: (OpenAdsDetails) -> Unit) {
        mConfigUiScope.launch(Dispatchers.Main) {
            getOpenAdsTask(callbackDone, this@ConfigAds)
        }
    }

    /**
     * Gets the banner bid ads dto on the main thread
     * */
    fun getBannerBidAds(callbackDone: (BannerAdsDto?) -> Unit) {
        mConfigUiScope.launch(Dispatchers.Main) {
            getBannerBidAdsTask(callbackDone, this@ConfigAds)
        }
    }

    /**
     * Gets the banner ads dto for a screen on the main thread
     * */
    fun getBannerAdsDto(screen: String, callbackDone: (BannerAdsDto?) -> Unit) {
        mConfigUiScope.launch(Dispatchers.Main) {
            getBannerAdsDtoTask(callbackDone, this@ConfigAds, screen)
        }
    }

    companion object {
        /**
         * Reading this directly before getInstance has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ConfigAds

        /**
         * Synchronized so two threads calling first at the same time cannot create two instances.
         */
        @Synchronized
        fun getInstance(): ConfigAds {
            if (!::instance.isInitialized) {
                instance = ConfigAds()
            }
            return instance
        }
    }
}
