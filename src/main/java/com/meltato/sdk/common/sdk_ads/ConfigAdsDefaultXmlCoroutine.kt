/*
 * Fills the backup ad slots from a bundled JSON config. The config map is loaded off the caller's
 * thread, its other_ads_config string is parsed with Gson into OtherAdsDto, and each of the six
 * backup fields on ConfigAds is then overwritten only by an entry whose idAds is non-blank.
 */
package com.meltato.sdk.common.sdk_ads

import android.content.Context
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun ConfigAds.defaultXmlCoroutine(context: Context) {
    // loadConfigMap runs on the IO dispatcher, and the rest of the function resumes on the
    // caller's context.
    val configXml: JSONObject? = withContext(Dispatchers.IO) {
        loadConfigMap(context)
    }
    var adsBuiltInDto: OtherAdsDto? = null
    try {
        adsBuiltInDto = Gson().fromJson(configXml?.getString("other_ads_config"), OtherAdsDto::class.java)
    } catch (e: Exception) {
        // A missing or malformed config keeps the current backup ads
    }
    // Example: an otherBanner whose idAds is "  " or null keeps the existing mOtherBannerAds; the
    // same rule applies to the five slots below.
    mOtherBannerAds =
        if (adsBuiltInDto?.otherBanner?.idAds.isNullOrBlank()) mOtherBannerAds else adsBuiltInDto?.otherBanner
            ?: mOtherBannerAds
    mOtherNativeAds =
        if (adsBuiltInDto?.otherNative?.idAds.isNullOrBlank()) mOtherNativeAds else adsBuiltInDto?.otherNative
            ?: mOtherNativeAds
    mOtherNativeBannerAds =
        if (adsBuiltInDto?.otherNativeBanner?.idAds.isNullOrBlank()) mOtherNativeBannerAds else adsBuiltInDto?.otherNativeBanner
            ?: mOtherNativeBannerAds
    mOtherFullAds = if (adsBuiltInDto?.otherFull?.idAds.isNullOrBlank()) mOtherFullAds else adsBuiltInDto?.otherFull
        ?: mOtherFullAds
    mOtherOpenAds = if (adsBuiltInDto?.otherOpen?.idAds.isNullOrBlank()) mOtherOpenAds else adsBuiltInDto?.otherOpen
        ?: mOtherOpenAds
    mOtherRewardedAds =
        if (adsBuiltInDto?.otherReward?.idAds.isNullOrBlank()) mOtherRewardedAds else adsBuiltInDto?.otherReward
            ?: mOtherRewardedAds
}
