/*
 * Compares OpenAdsLoadedItem priorities with arguments swapped, giving a highest-priority-first
 * order when passed to a sort.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem

class FetchAdNormalCallbackLoadedComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues(
            (o1 as OpenAdsLoadedItem<*>).priority,
            (o as OpenAdsLoadedItem<*>).priority,
        )
    }
}
