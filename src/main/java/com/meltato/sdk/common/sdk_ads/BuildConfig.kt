package com.meltato.sdk.common.sdk_ads

/**
 * Build constants of the ads module (an Android library build generates this class).
 */
object BuildConfig {
    const val DEBUG = false
    const val LIBRARY_PACKAGE_NAME = "com.meltato.sdk.common.sdk_ads"
}
