package com.torvabex.wbcapsule.utils.helpers

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.torvabex.wbcapsule.BuildConfig
import timber.log.Timber
import java.io.File
import java.io.IOException

class ConvertPdfHelper {

    /**
     * Saves the bitmap as a JPEG in the cache dir (xml/filepaths) and returns its FileProvider
     * Uri, or null when it could not be written.
     */
    fun saveBitmapAndGetUri(context: Context, bitmap: Bitmap): Uri? {
        return try {
            val dir = File(context.cacheDir, "images").apply { mkdirs() }
            val file = File(dir, "capsule_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            FileProvider.getUriForFile(context, "${BuildConfig.APPLICATION_ID}.fileprovider", file)
        } catch (e: IOException) {
            Timber.e(e, "Error during saving bitmap")
            null
        }
    }
}
