package com.meltato.sdk.common.sdk_ads.model.native_ads

import android.app.Activity
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType

/**
 * Native ad of a Google Ad Manager unit. Ad Manager native units are served through the same
 * AdLoader / NativeAd path as AdMob, so the load and layout are NativeAM's; this class keeps its
 * own screen for tracking.
 */
class NativeAdsModManager {

    var screen: String? = null

    private val mNativeAds = NativeAM()

    fun initAdManager(
        activity: Activity,
        parentView: ViewGroup,
        adsID: String,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
        callback: AdsEventListener? = null
    ) {
        mNativeAds.screen = screen ?: ""
        mNativeAds.initAdMob(activity, parentView, adsID, layoutType, callback)
    }
}
