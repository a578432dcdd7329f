/*
 * Keeps one SharedPreferences file behind a process-wide singleton so that ad code can read and
 * write typed values with defaults. init must run before values reach storage. getInstance alone
 * creates an instance with null preferences. After that, every getter returns its fallback and
 * every put does nothing. All accessors read through the companion's current instance, so a later
 * init takes effect for instances fetched earlier.
 */
package com.meltato.sdk.common.sdk_ads.utils

import android.content.Context
import android.content.SharedPreferences

internal class BaseAdsPreferences {
    @JvmField
    var sharedPreferences: SharedPreferences? = null

    companion object {
        private lateinit var instance: BaseAdsPreferences

        /**
         * Replaces any existing singleton each time it is called; earlier instances still see the
         * new preferences because reads go through the companion.
         */
        fun init(context: Context) {
            instance = BaseAdsPreferences()
            instance.sharedPreferences = context.getSharedPreferences("common_sdk_ads_app_sf", Context.MODE_PRIVATE)
        }

        @Synchronized
        fun getInstance(): BaseAdsPreferences {
            // Without a prior init this builds an instance with null preferences, which a later
            // init overwrites.
            if (!this::instance.isInitialized) {
                BaseAdsPreferences().let { instance = it }
            }
            return instance
        }

    }


    // Always reads through the shared singleton, not this instance
    @get:JvmName("getSharedPreferences")
    val currentSharedPreferences: SharedPreferences?
        get() = instance.sharedPreferences


    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return currentSharedPreferences?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean) {
        currentSharedPreferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return currentSharedPreferences?.getLong(key, defaultValue) ?: defaultValue
    }

    fun putLong(key: String, value: Long) {
        currentSharedPreferences?.edit()?.putLong(key, value)?.apply()
    }

    /**
     * Returns an empty string, not defaultValue, when preferences are missing or the stored or
     * default value is null.
     */
    fun getString(key: String, defaultValue: String?): String {
        return currentSharedPreferences?.getString(key, defaultValue) ?: ""
    }

    fun putString(key: String, value: String) {
        currentSharedPreferences?.edit()?.putString(key, value)?.apply()
    }
}
