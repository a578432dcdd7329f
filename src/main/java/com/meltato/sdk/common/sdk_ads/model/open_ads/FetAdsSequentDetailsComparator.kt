/*
 * Puts higher-priority OpenAdsItemDetails first by comparing the second argument's priority
 * against the first's, reversing natural order.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails

class FetAdsSequentDetailsComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues(
            (o1 as OpenAdsItemDetails).priority,
            (o as OpenAdsItemDetails).priority,
        )
    }
}
