/*
 * Remote Config settings: fetched values stay cached 3600 seconds, and each fetch times out after
 * 8 seconds.
 */
package com.meltato.sdk.common.sdk_ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal val ConfigAdsConfigSettings: (FirebaseRemoteConfigSettings.Builder) -> Unit = {
    it.setMinimumFetchIntervalInSeconds(3600)
    it.setFetchTimeoutInSeconds(8)
}
