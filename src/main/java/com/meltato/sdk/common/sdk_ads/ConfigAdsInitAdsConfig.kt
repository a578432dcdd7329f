/*
 * Starts the ad config by loading the cached config on the IO dispatcher and running the
 * first-load action at once if a cache exists, then fetching Remote Config. On a successful fetch
 * with no cache and no read in progress, it reads all remote values on IO and then runs the
 * first-load action once. A failed fetch only enables the backup config. The onFetchConfig flag
 * and the nulling of firstLoadAds keep overlapping completions from repeating work.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.content.Context
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ConfigAds.runInitAdsConfig(
    activity: Activity,
    hashCache: Ref.BooleanRef,
    context: Context
) {
    // hashCache.element is read after this call to tell whether a cached config was available.
    withContext(Dispatchers.IO) {
        loadCacheAdsConfig(this@runInitAdsConfig, activity, hashCache)
    }

    initActionFirstAds(activity)
    mDataHasCache = hashCache.element
    // With a cache, the load timer is cancelled and the first-load action runs right away, only
    // once, since it is nulled after invoking.
    if (hashCache.element) {
        mLoadDataAdsTimer?.cancel()
        firstLoadAds?.let {
            it.invoke()
            firstLoadAds = null
        }
    }

    mRemoteConfig
        ?.fetchAndActivate()
        ?.addOnCompleteListener(activity) { task ->
            mLoadDataAdsTimer?.cancel()
            if (task.isSuccessful) {
                mConfigUiScope.launch(Dispatchers.Main) {
                    loadConfigAdsUi(true)
                }
                TrackingManager.trackingFlowApp(
                    activity, "action_name" to "remote_config_fetch_success"
                )
                LoggerAds.d("ConfigAds_ RemoteConfig onFetchSuccess:onFetchConfig=$onFetchConfig, hashCache=${hashCache.element}")
                // onFetchConfig being true means a config read is already running, so this
                // completion does nothing further.
                if (onFetchConfig) {
                    LoggerAds.d("ConfigAds_ RemoteConfig onActivateComplete block feting:onFetchConfig=$onFetchConfig, hashCache=${hashCache.element}")
                    return@addOnCompleteListener
                } else if (hashCache.element) {
                    checkForgeUpdateCache()
                    LoggerAds.d("ConfigAds_ RemoteConfig onActivateComplete block cache:onFetchConfig=$onFetchConfig, hashCache=${hashCache.element}")
                    return@addOnCompleteListener
                } else {
                    // Set before the read is launched and cleared when it ends, so reads do not
                    // overlap.
                    onFetchConfig = true
                }
                mConfigUiScope.launch(Dispatchers.Main) {
                    LoggerAds.d("ConfigAds_ RemoteConfig onActivateComplete:onFetchConfig running")

                    withContext(Dispatchers.IO) {
                        getAllRemoteConfig(context)
                    }

                    onFetchConfig = false
                    LoggerAds.d("ConfigAds_ RemoteConfig onFetchConfig done, start load first ads")
                    firstLoadAds?.let {
                        it.invoke()
                        firstLoadAds = null
                    }
                }
            } else {
                TrackingManager.trackingFlowApp(
                    activity, "action_name" to "remote_config_fetch_fail"
                )
                // A failed task only switches on the backup config; firstLoadAds is left untouched
                // here.
                mEnableBackupConfig = true
                LoggerAds.d("ConfigAds_ RemoteConfig fetch fail, ${task.exception?.message}")
            }
        }
        ?.addOnFailureListener { e ->
            mLoadDataAdsTimer?.cancel()
            mEnableBackupConfig = true
            TrackingManager.trackingFlowApp(
                activity, "action_name" to "remote_config_fetch_fail"
            )
            LoggerAds.d("ConfigAds_ RemoteConfig fetch error: ${e.message}\n$e")
        }
}
