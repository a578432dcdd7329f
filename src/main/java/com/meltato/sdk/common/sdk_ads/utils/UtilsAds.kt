/*
 * Gathers ad gating helpers: network reachability, purchase-based checks on whether ads may be
 * shown or loaded, mapping provider name strings to AdsName, and dp-to-pixel conversion. Purchase
 * checks read the flags stored through PreferUtils. The show and load checks differ only in that
 * loading also requires a connection.
 */
package com.meltato.sdk.common.sdk_ads.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName

internal object UtilsAds {

    @JvmStatic
    fun isConnectionAvailable(context: Context?): Boolean {
        if (context == null) return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // On API 29 and above, the active network counts only if it has cellular, Wi-Fi or
        // ethernet transport; a network with none of these, such as Bluetooth alone, gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var result = false
            val networkCapabilities = cm?.getNetworkCapabilities(cm.activeNetwork)
            if (networkCapabilities != null) {
                result = when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }
            return result
        } else {
            // Older versions use the deprecated NetworkInfo and require it to be connected and
            // available.
            val activeNetwork = cm?.activeNetworkInfo
            if (activeNetwork != null) {
                // connected to the internet
                if (activeNetwork.isConnected && activeNetwork.isConnectedOrConnecting && activeNetwork.isAvailable) {
                    return true
                }
            }
        }
        return false
    }

    fun checkHasShowAds(context: Context?) : Boolean {
        // A null context returns false even though the purchase flags are read without it.
        if (context == null) return false
        return PreferUtils.isPurchaseRemoveAds().not() &&
                PreferUtils.isPurchaseSubscribeApp().not()
    }

    fun checkHasLoadAds(context: Context?): Boolean {
        if (context == null) return false
        return isConnectionAvailable(context) &&
                PreferUtils.isPurchaseRemoveAds().not() &&
                PreferUtils.isPurchaseSubscribeApp().not()
    }

    fun checkIsPurchase(): Boolean {
        return PreferUtils.isPurchaseRemoveAds() || PreferUtils.isPurchaseSubscribeApp()
    }

    /**
     * Any unrecognized or empty name falls back to AD_MOB, so "unknown" maps to AdsName.AD_MOB.
     */
    fun mapAdsName(adsName: String): AdsName {
        return when(adsName) {
            AdsName.AD_IRON.value -> AdsName.AD_IRON
            AdsName.AD_MAX.value -> AdsName.AD_MAX
            AdsName.AD_FAN.value -> AdsName.AD_FAN
            AdsName.AD_MANAGER.value -> AdsName.AD_MANAGER
            AdsName.AD_MOB.value -> AdsName.AD_MOB
            else -> AdsName.AD_MOB
        }
    }

    fun isDisableShowFirstAds(): Boolean {
        return PreferUtils.getIsDisableShowFirstAds()
    }

    fun dpToPx(dp: Int, context: Context): Int {
        // Truncates toward zero, so 10 dp at density 2.75 gives 27.5 and returns 27; any exception
        // returns 0.
        return try {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        } catch (e: Exception) {
            0
        }
    }
}
