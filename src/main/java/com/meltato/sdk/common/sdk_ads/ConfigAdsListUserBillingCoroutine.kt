/*
 * Passes every stored user billing record to the callback, or an empty list when there is no
 * repository.
 */
package com.meltato.sdk.common.sdk_ads

import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail

internal suspend fun ConfigAds.listUserBillingCoroutine(callback: ((List<UserBillingDetail>) -> Unit)?) {
    var listUserBilling = mRepository?.getAllUserBilling() ?: ArrayList<UserBillingDetail>()
    callback?.invoke(listUserBilling)
}
