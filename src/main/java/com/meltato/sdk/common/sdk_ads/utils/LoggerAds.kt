/*
 * Offers d and e message hooks plus shared class and method name fields.
 */
package com.meltato.sdk.common.sdk_ads.utils

internal object LoggerAds {
    @JvmField
    var mClassName = ""
    @JvmField
    var mMethodName = ""

    fun d(message: String) {
    }

    @JvmStatic
    fun e(message: String) {
    }
}
