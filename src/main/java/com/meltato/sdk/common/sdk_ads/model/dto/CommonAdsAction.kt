package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * A callback handed to the ads config (dismiss, data-ready ...). Holders run it with
 * `action?.invoke()` and then clear it.
 */
class CommonAdsAction(val action: (() -> Unit)?)
