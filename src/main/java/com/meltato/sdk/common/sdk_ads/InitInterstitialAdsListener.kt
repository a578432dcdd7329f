/*
 * Reacts to interstitial (full ad) load and show events by updating the shared loading, loaded and
 * showing flags on ConfigAds. A load or a failure on the start screens marks the first ad ready to
 * show and stops the load timer. Failures on those screens retry through loadFullAds, counted in
 * an IntRef owned by the caller. Dismissal and show failure both go through onAdsDismiss, which
 * may reload, stamps the show times and fires each pending one-shot action.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.listener.LoadAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import kotlin.jvm.internal.Ref

class InitInterstitialAdsListener(
    private val configAds: ConfigAds,
    private val activity: Activity,
    private val countAutoReload:  Ref.IntRef,
) : LoadAdsListener {

    override fun onAdStartLoad(param: String, typeAds: String, trackingScreen: String) {}

    override fun onAdLoaded(param: String, typeAds: String, trackingScreen: String) {
        configAds.mIsFullADsLoading = false
        configAds.mFullAdsLoaded = true
        countAutoReload.element = 0
        // START_CUSTOM always qualifies, while START qualifies only when the first ad type is
        // FULL_AD.
        if ((configAds.firstAdsType == AdsType.FULL_AD.value && param == ScreenAds.START.value) || param == ScreenAds.START_CUSTOM.value) {
            configAds.mIsReadyShowFirstAds = true
            configAds.mTimerLoadAds?.cancel()
        }
        LoggerAds.d("ConfigAds_ getData loadFullAds onAdLoaded, $param")
    }

    override fun onAdFailed(param: String, typeAds: String, trackingScreen: String) {
        configAds.mIsFullADsLoading = false
        configAds.mFullAdsLoaded = false
        configAds.mIsFullAdsShowingAds = false
        if ((configAds.firstAdsType == AdsType.FULL_AD.value) && param == ScreenAds.START.value || param == ScreenAds.START_CUSTOM.value
        ) {
            configAds.mIsReadyShowFirstAds = true
            configAds.mTimerLoadAds?.cancel()
        }

        // Retries while the count is at most 2 and either auto-reload switch is on. For example,
        // failures at counts 0 and 1 both retry and bring the count to 2, which turns
        // mEnableAutoReloadFullAds off; a third retry then happens only if the enable_auto_reload
        // config entry is true.
        if (
            countAutoReload.element <= 2 && (configAds.mOtherConfig["enable_auto_reload"] == true || configAds.mEnableAutoReloadFullAds) && (param == ScreenAds.START.value || param == ScreenAds.START_CUSTOM.value)
        ) {
            countAutoReload.element += 1
            configAds.loadFullAds(activity, param, ScreenAds.START)
        }
        if (countAutoReload.element >= 2) {
            configAds.mEnableAutoReloadFullAds = false
        }
        LoggerAds.d("ConfigAds_ getData loadFullAds onAdFailed, $param, countAutoReload=${countAutoReload.element}")
    }

    override fun onAdShowFailed(param: String, typeAds: String, trackingScreen: String) {
        configAds.mIsFullADsLoading = false
        configAds.mFullAdsLoaded = false
        configAds.mIsFullAdsShowingAds = false
        // A show failure is handled like a dismissal so that waiting exit and dismiss actions
        // still run.
        onAdsDismiss(param)
        LoggerAds.d("ConfigAds_ getData loadFullAds onAdFailed, $param")
    }

    override fun onAdDismiss(param: String, typeAds: String, trackingScreen: String) {
        onAdsDismiss(param)
        LoggerAds.d("ConfigAds_ getData reload: type=$typeAds")
        LoggerAds.d("ConfigAds_ getData loadFullAds onAdDismiss")
    }

    fun onAdsDismiss(adsName: String) {
        configAds.mFullAdsLoaded = false
        val fullAdsDto = configAds.mFullAdDto
        val fullAdsDetails = fullAdsDto?.fullAdsDetails
        val fullAdsDetailsSelect =
            fullAdsDetails?.let { listAdsDetails ->
                fullAdsDto.let {
                    listAdsDetails.find { adsDetails ->
                        adsDetails.screenName == adsName
                    }
                }
            }

        // Reloads with the matching entry's screen name, or with adsName when no entry matches or
        // the DTO is null.
        if (configAds.mNeedToReloadAds) {
            configAds.loadFullAds(activity, fullAdsDetailsSelect?.screenName ?: adsName)
        }

        configAds.mLastTimeShowFullAds = System.currentTimeMillis()
        configAds.mLastTimeShowOpenAds = configAds.mLastTimeShowFullAds
        // Each action is cleared right after it runs, so it fires once per assignment.
        configAds.adsExitAdsAction?.action?.invoke()
        configAds.adsExitAdsAction = null
        configAds.mIsFullAdsShowingAds = false
        configAds.onFullAdsDismiss?.action?.invoke()
        configAds.onFullAdsDismiss = null
        configAds.onSplashAdsDismiss?.action?.invoke()
        configAds.onSplashAdsDismiss = null
    }
}
