/*
 * Orders open-ad items by priority, highest first, because the arguments are swapped: priorities
 * 1, 5, 3 sort to 5, 3, 1.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem

import kotlin.comparisons.compareValues

class OpenAdsPriorityComparator : Comparator<OpenAdsLoadedItem<*>> {
    override fun compare(o1: OpenAdsLoadedItem<*>, o2: OpenAdsLoadedItem<*>): Int {
        return compareValues(o2.priority, o1.priority)
    }
}
