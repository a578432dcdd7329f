/*
 * Room type converters that store a List<AdsDetail> column as Gson JSON text and read it back. The
 * TypeToken keeps the element type, so Gson builds AdsDetail objects.
 */
package com.meltato.sdk.common.sdk_ads.model.converter

import androidx.room.TypeConverter
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AdsDetailConverter {

    @TypeConverter
    fun fromList(value: List<AdsDetail>): String {
        return try {
            Gson().toJson(value, object : TypeToken<List<AdsDetail>>() {}.type)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): List<AdsDetail> {
        return try {
            Gson().fromJson(value, object : TypeToken<List<AdsDetail>>() {}.type)
        } catch (e: Exception) {
            // Malformed JSON yields an empty list instead of an exception, so a bad row reads as
            // having no details.
            arrayListOf()
        }
    }
}
