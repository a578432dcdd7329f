package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An order id whose purchase is not honoured (remote key purchase_user_ignore, a list).
 */
@Entity(tableName = "user_billing_ads_dto")
data class UserBillingDetail(
    @PrimaryKey
    var orderId: String = ""
)
