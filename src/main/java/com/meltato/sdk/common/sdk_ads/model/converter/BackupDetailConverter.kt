/*
 * Room type converters that save a single BackUpAdsDto as Gson JSON text. No TypeToken is needed
 * because the class is not generic.
 */
package com.meltato.sdk.common.sdk_ads.model.converter

import androidx.room.TypeConverter
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto
import com.google.gson.Gson

class BackupDetailConverter {

    @TypeConverter
    fun fromList(value: BackUpAdsDto): String {
        return try {
            Gson()
            Gson().toJson(value)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): BackUpAdsDto {
        return try {
            Gson().fromJson(value, BackUpAdsDto::class.java)
        } catch (e: Exception) {
            // Unparsable text gives a default-constructed BackUpAdsDto instead of a thrown error.
            BackUpAdsDto()
        }
    }
}
