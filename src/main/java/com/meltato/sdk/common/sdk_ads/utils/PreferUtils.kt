/*
 * Maps named ad settings onto fixed keys in the BaseAdsPreferences singleton. These settings are
 * purchase flags, cached ad data and its time, the first ad type, a backup full-ad payload, a
 * first-ad disable flag and other config JSON. Until BaseAdsPreferences.init runs, getters return
 * defaults, string getters return "", and setters are dropped. The block-time pair is the
 * exception: it opens a separate "KEY_APP" file through the given Context and so works without
 * init.
 */
package com.meltato.sdk.common.sdk_ads.utils

import android.content.Context

internal object PreferUtils {

    fun isPurchaseRemoveAds(): Boolean {
        return BaseAdsPreferences.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false)
    }

    fun isPurchaseSubscribeApp(): Boolean {
        return BaseAdsPreferences.getInstance().getBoolean("KEY_APP_PURCHASE", false)
    }

    fun setPurchaseRemoveAds(purchase: Boolean) {
        BaseAdsPreferences.getInstance().putBoolean("KEY_APP_REMOVE_ADS", purchase)
    }

    fun setPurchaseSubscribeApp(purchase: Boolean) {
        BaseAdsPreferences.getInstance().putBoolean("KEY_APP_PURCHASE", purchase)
    }

    /**
     * Returns -1 when no time has been stored or the preferences are not initialized.
     */
    fun getCacheTime(): Long {
        return BaseAdsPreferences.getInstance().getLong("CACHE_ADS_TIME", -1)
    }

    fun setCacheTime(time: Long) {
        BaseAdsPreferences.getInstance().putLong("CACHE_ADS_TIME", time)
    }

    fun getCacheDto(): String {
        return BaseAdsPreferences.getInstance().getString("CACHE_ADS_DTO", "")
    }

    fun setCacheDto(time: String) {
        BaseAdsPreferences.getInstance().putString("CACHE_ADS_DTO", time)
    }

    fun setFirstAdsType(adsType: String) {
        BaseAdsPreferences.getInstance().putString("FIRST_ADS_TYPE", adsType)
    }

    /**
     * Returns "" instead of default if BaseAdsPreferences has not been initialized.
     */
    fun getFirstAdsType(default: String): String {
        return BaseAdsPreferences.getInstance().getString("FIRST_ADS_TYPE", default)
    }

    /**
     * Writes under any caller-supplied key, so it can overwrite the fixed keys used above.
     */
    fun putBoolean(key: String, value: Boolean) {
        BaseAdsPreferences.getInstance().putBoolean(key, value)
    }

    fun setTimeBlockShowAds(mContext: Context, valueBlock: Long) {
        val sharedPreferences = mContext.getSharedPreferences("KEY_APP", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putLong("BLOCK_TIME_FILL_ADS", valueBlock)
        editor.apply()
    }
    /**
     * Reads the same separate file that setTimeBlockShowAds writes, returning defaultTime until a
     * block time has been saved.
     */
    fun getTimeBlockShowAds(mContext: Context,defaultTime: Long) : Long {
        val sharedPreferences = mContext.getSharedPreferences("KEY_APP", Context.MODE_PRIVATE)
        return sharedPreferences?.getLong("BLOCK_TIME_FILL_ADS", defaultTime) ?: defaultTime
    }

    fun getBackUpFullAdsDto(): String {
        return BaseAdsPreferences.getInstance().getString("BACKUP_FULL_ADS_DTO", "")
    }

    fun setBackUpFullAdsDto(json: String) {
        BaseAdsPreferences.getInstance().putString("BACKUP_FULL_ADS_DTO", json)
    }

    fun getIsDisableShowFirstAds(): Boolean {
        return BaseAdsPreferences.getInstance().getBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", false)
    }

    fun setIsDisableShowFirstAds(value: Boolean) {
        BaseAdsPreferences.getInstance().putBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", value)
    }

    fun getOtherConfigData(): String {
        return BaseAdsPreferences.getInstance().getString("KEY_OTHER_CONFIG_DATA", "")
    }

    fun setOtherConfigData(json: String) {
        BaseAdsPreferences.getInstance().putString("KEY_OTHER_CONFIG_DATA", json)
    }

}
