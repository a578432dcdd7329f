/*
 * Each constant's value is its own name in lower case, such as ADS_SHOW_FAST with "ads_show_fast".
 * The constants are listed in order of their names, which is why ADS_SHOWING comes before
 * ADS_SHOW_FAST, so a new outcome fits in its sorted place.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Outcome reported by a tracking event.
 */
enum class StatusAdsResult(val value: String) {
    ACTIVITY_DESTROY("activity_destroy"),
    ADS_LOAD_FAST("ads_load_fast"),
    ADS_NOT_EXIST("ads_not_exist"),
    ADS_NOT_VALID("ads_not_valid"),
    ADS_SHOWING("ads_showing"),
    ADS_SHOW_FAST("ads_show_fast"),
    BEFORE_LOAD("before_load"),
    BEFORE_SHOW("before_show"),
    CLICKED("clicked"),
    CLOSE("close"),
    EXCEPTION("exception"),
    EXIST("exist"),
    ID_ADS_BLANK("id_ads_blank"),
    IMPRESSION("impression"),
    LOADED("loaded"),
    LOAD_FAIL("load_fail"),
    NO_INTERNET("no_internet"),
    NO_INTERNET_OR_PURCHASED("no_internet_or_purchased"),
    OBJECT_ADS_DISABLE("object_ads_disable"),
    OBJECT_ADS_EMPTY("object_ads_empty"),
    OPENED("opened"),
    PURCHASED("purchased"),
    RATE_SHOW_ADS_BLOCK("rate_show_ads_block"),
    SHOWED("showed"),
    SHOW_FAIL("show_fail"),
    START_LOAD("start_load"),
    START_SHOW("start_show"),
    TIME_OUT("time_out")
}
