/*
 * Passes the repository's open-ads details, possibly null, to the callback.
 */
package com.meltato.sdk.common.sdk_ads

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails

internal suspend fun ConfigAds.openAdsCoroutine(callbackDone: ((OpenAdsDetails?) -> Unit?)) {
    callbackDone.invoke(mRepository?.getOpenAdsDto())
}
