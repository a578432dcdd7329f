/*
 * Room type converters between an ArrayList<FullAdsDetails> column and Gson JSON text, with the
 * TypeToken keeping the element type through erasure. A write error stores an empty string, and a
 * read error returns an empty list.
 */
package com.meltato.sdk.common.sdk_ads.model.converter

import androidx.room.TypeConverter
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FullAdsDetailConverter {

    @TypeConverter
    fun fromList(value: ArrayList<FullAdsDetails>): String {
        return try {
            Gson().toJson(value, object : TypeToken<ArrayList<FullAdsDetails>>() {}.type)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): ArrayList<FullAdsDetails> {
        return try {
            Gson().fromJson(value, object : TypeToken<ArrayList<FullAdsDetails>>() {}.type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }
}
