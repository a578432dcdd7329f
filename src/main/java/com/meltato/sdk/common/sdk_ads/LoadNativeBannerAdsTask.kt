/*
 * Loads one native banner ad into a container for one screen. run() first styles the container for
 * the normal layout, then looks up that screen's banner configuration in the ads repository and
 * picks the first enabled native-banner entry. The entry's network name decides the path: an
 * AdMob, Ad Manager or FAN loader with a matching listener, or the backup native banner loader for
 * any other name. When no entry qualifies, UtilsAds.checkHasLoadAds returns false, or an exception
 * is thrown, the container is hidden and callback is invoked.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerAM
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerAdsManager
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerFan
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds

class LoadNativeBannerAdsTask(
    private val layoutType: AdsLayoutType,
    private val activity: Activity,
    private val viewGroup: ViewGroup?,
    private val ads: ConfigAds,
    private val screen: String,
    private val context: Activity,
    private val callback: (() -> Unit)?,
    private val trackingScreen: String,
    private val callbackLoadSuccess: (() -> Unit)?
) {
    /**
     * Must run on a thread that may touch viewGroup, since it changes the view's background,
     * padding and visibility directly.
     */
    suspend fun run() {
        try {
            // Only the normal layout gets the ads background colour and equal top and bottom
            // padding; other layouts keep the container's own styling. If resources is null, the
            // padding falls back to 0.
            if (layoutType == AdsLayoutType.NORMAL_LAYOUT) {
                val paddingH =
                    activity.resources?.getDimensionPixelOffset(R.dimen.ads_padding) ?: 0
                viewGroup?.apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_ads_bg
                        )
                    )
                    setPadding(0, paddingH, 0, paddingH)
                }
            }
            // A null repository or a missing banner config leaves adsDetails null, so adsDto stays
            // null and the early-exit branch below hides the view.
            val bannerDto = ads.mRepository?.getBannerDto(screen)
            var adsDto: AdsDetail? = null
            val adsDetails = bannerDto?.adsDetails
            if (adsDetails != null) {
                // The first enabled native-banner entry wins, and disabled or other-type entries
                // are skipped. For example, with entries [other type enabled, native banner
                // disabled, native banner enabled], the third is chosen.
                for (item in adsDetails) {
                    if (item.adsType == AdsType.NATIVE_BANNER_AD.value && item.enableAds) {
                        adsDto = item
                        break
                    }
                }
            }

            // Either condition hides the container and signals callback before any loader starts;
            // callbackLoadSuccess is not called on this path.
            if (!UtilsAds.checkHasLoadAds(context) || adsDto == null) {
                viewGroup?.visibility = View.GONE
                callback?.invoke()
                return
            }
            // With a null viewGroup, nothing loads and neither callback fires, because the whole
            // dispatch sits inside let.
            viewGroup?.let { view ->
                if (adsDto.adsName == AdsName.AD_MOB.value) {
                    // The same loader instance starts the load and is handed to its listener, so
                    // both refer to one object. Only this AdMob path also passes layoutType to the
                    // loader itself.
                    val admobLoader = NBannerAM()
                    admobLoader.loadNativeAdmob(
                        context,
                        view,
                        adsDto.idAds,
                        screen,
                        NativeBannerAMListener(
                            trackingScreen,
                            ads,
                            context,
                            view,
                            screen,
                            layoutType,
                            callbackLoadSuccess,
                            callback,
                            admobLoader,
                            ActionAdsName.NATIVE_BANNER,
                            AdsName.AD_MOB.value,
                            AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL
                        ),
                        layoutType
                    )
                } else if (adsDto.adsName == AdsName.AD_MANAGER.value) {
                    // Takes the same arguments as the AdMob path, except that layoutType reaches
                    // only the listener and not the loader.
                    val managerLoader = NBannerAdsManager()
                    managerLoader.loadNativeAds(
                        context, view, adsDto.idAds, screen,
                        NativeBannerManagerListener(
                            trackingScreen,
                            ads,
                            context,
                            view,
                            screen,
                            layoutType,
                            callbackLoadSuccess,
                            callback,
                            managerLoader,
                            ActionAdsName.NATIVE_BANNER,
                            AdsName.AD_MANAGER.value,
                            AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL
                        )
                    )
                } else if (adsDto.adsName == AdsName.AD_FAN.value) {
                    // The FAN listener gets no loader reference; on failure it starts
                    // loadBackupNativeBannerAds itself.
                    val meshLoader = NBannerFan()
                    meshLoader.loadNativeFan(
                        context, view, adsDto.idAds, screen, NativeBannerFanListener(
                            trackingScreen,
                            ads,
                            context,
                            view,
                            screen,
                            layoutType,
                            callbackLoadSuccess,
                            callback,
                            ActionAdsName.NATIVE_BANNER,
                            AdsName.AD_FAN.value,
                            AdsScriptName.NATIVE_CUSTOM_FAN_NORMAL
                        )
                    )
                } else {
                    // Any other network name goes straight to the backup loader.
                    // OptionalCallbackInvoker turns the nullable callback into a non-null function
                    // that does nothing when callback is null.
                    ads.loadBackupNativeBannerAds(
                        context,
                        view,
                        trackingScreen,
                        screen,
                        layoutType,
                        OptionalCallbackInvoker(callback),
                        callbackLoadSuccess
                    )
                }
            }
        } catch (e: Exception) {
            // An exception from styling, lookup or starting a loader is logged and treated like a
            // missing ad: the container is hidden and callback is invoked.
            LoggerAds.d(e.message.toString())
            viewGroup?.visibility = View.GONE
            callback?.invoke()
        }
    }
}
