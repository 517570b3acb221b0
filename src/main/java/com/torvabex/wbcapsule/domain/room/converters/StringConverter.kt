/*
 * Stores a List of String as a Gson JSON text column and parses it back; a null column is returned
 * as an empty list without calling Gson.
 */
package com.torvabex.wbcapsule.domain.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringConverter {

    @TypeConverter
    fun storedStringToList(data: String?): List<String>{
        return Gson().fromJson(data ?: return emptyList(), object : TypeToken<ArrayList<String>>() {}.type)
    }

    @TypeConverter
    fun listToStoredString(list: List<String>): String {
        return Gson().toJson(list)
    }
}
