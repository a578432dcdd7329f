/*
 * Orders OpenAdsItemDetails by priority, highest first, by swapping arguments: priorities 1 and 5
 * give compareValues(5, 1) > 0.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails

class FetAdsParallelDetailsComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues(
            (o1 as OpenAdsItemDetails).priority,
            (o as OpenAdsItemDetails).priority,
        )
    }
}
