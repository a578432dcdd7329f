/*
 * Converts a List<OpenAdsItemDetails> column to and from Gson JSON for Room, with the TypeToken
 * preserving the element type.
 */
package com.meltato.sdk.common.sdk_ads.model.converter

import androidx.room.TypeConverter
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OpenAdsDetailConverter {

    @TypeConverter
    fun fromList(value: List<OpenAdsItemDetails>): String {
        return try {
            Gson().toJson(value, object : TypeToken<List<OpenAdsItemDetails>>() {}.type)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): List<OpenAdsItemDetails> {
        return try {
            Gson().fromJson(value, object : TypeToken<List<OpenAdsItemDetails>>() {}.type)
        } catch (e: Exception) {
            // Any parse exception becomes an empty list, so Room readers never see the error.
            arrayListOf()
        }
    }
}
