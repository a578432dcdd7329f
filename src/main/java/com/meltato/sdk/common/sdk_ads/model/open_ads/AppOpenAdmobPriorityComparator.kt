/*
 * Orders loaded app-open items by descending priority, and throws if an element isn't an
 * OpenAdsLoadedItem.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem

internal class AppOpenAdmobPriorityComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as OpenAdsLoadedItem<*>).priority, (o1 as OpenAdsLoadedItem<*>).priority)
    }
}
