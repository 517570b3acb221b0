/*
 * Reads text files from the app's assets as UTF-8 and parses them with Gson, either into one
 * object of a given class or into a list. loadJSONFromAsset does the reading for both parse
 * methods. It prints the IOException and returns null when the asset cannot be read.
 */
package com.torvabex.wbcapsule.utils.helpers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject

class JsonHelper @Inject constructor(
    private val context: Context
) {

    fun <T> readEntityFromJson(filename: String, responseClazz: Class<T>): T {
        val json = loadJSONFromAsset(filename)
        return Gson().fromJson(json, responseClazz)
    }

    inline fun <reified T> readListFromJson(fileName: String): List<T> {
        val json = loadJSONFromAsset(fileName)
        // The reified T plus an anonymous TypeToken keeps the element type at runtime, so Gson
        // builds T objects rather than generic maps.
        val type = object : TypeToken<List<T>>() {}.type
        return Gson().fromJson(json, type)
    }

    fun loadJSONFromAsset(fileName: String): String? {
        val json: String
        try {
            val inputStream = context.assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            json =
                buffer.toString(Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }
}
