/*
 * Sorts OpenAdsLoadedItem values by descending priority; an element of any other type fails the
 * cast with ClassCastException.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem

class FetAdsParallelLoadedComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues(
            (o1 as OpenAdsLoadedItem<*>).priority,
            (o as OpenAdsLoadedItem<*>).priority,
        )
    }
}
