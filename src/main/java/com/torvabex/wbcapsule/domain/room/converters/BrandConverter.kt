/*
 * Lets Room keep a List of BrandRoom in one text column as Gson JSON, read back through a list
 * TypeToken.
 */
package com.torvabex.wbcapsule.domain.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvabex.wbcapsule.model.data.room.BrandRoom

class BrandConverter {

    @TypeConverter
    fun storedStringToList(data: String?): List<BrandRoom>{
        // A null column short-circuits to an empty list.
        return Gson().fromJson(data ?: return emptyList(), object : TypeToken<List<BrandRoom>>() {}.type)
    }

    @TypeConverter
    fun listToStoredString(list: List<BrandRoom>): String {
        return Gson().toJson(list)
    }
}
