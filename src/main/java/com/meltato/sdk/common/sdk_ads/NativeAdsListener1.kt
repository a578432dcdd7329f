/*
 * Native ad event listener that, after the base class handles a load failure, asks configAds to
 * load a backup native ad into the same container, layout and screen. On success it runs the
 * optional done callback. This listener never calls loadFailAction itself; it wraps it in
 * NativeFailAction1 and passes it on to the backup load.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.google.android.gms.ads.LoadAdError

class NativeAdsListener1(
    trackingScreen: String,
    private val configAds: ConfigAds,
    private val activity: Activity,
    private val container: ViewGroup,
    private val layoutType: AdsLayoutType,
    private val screen: String,
    private val callbackDone: (() -> Unit)?,
    val loadFailAction: () -> Unit,
    actionAdsName: ActionAdsName,
    adsTag: String,
    adsScriptName: AdsScriptName
) :
    AdsEventListener(trackingScreen, actionAdsName, adsTag, adsScriptName) {
    override fun onAdFailedToLoad(
        param: String,
        typeAds: String,
        group: ViewGroup?,
        e: LoadAdError?
    ) {
        // Base-class failure handling completes before the backup load starts.
        super.onAdFailedToLoad(param, typeAds, group, e)

        // trackingScreen here is the inherited AdsEventListener property, since the constructor
        // parameter is not stored; callbackDone is forwarded so the backup path receives the same
        // done callback.
        configAds.loadBackupNativeAds(
            activity,
            container,
            layoutType,
            screen,
            trackingScreen,
            NativeFailAction1(loadFailAction),
            callbackDone
        )
    }

    override fun onAdLoaded(param: String, typeAds: String, group: ViewGroup?) {
        super.onAdLoaded(param, typeAds, group)
        // A null callback is skipped silently.
        callbackDone?.invoke()
    }
}
