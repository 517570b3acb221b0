/*
 * Turns views into bitmaps and reads a text field's value. On API 26 and up, the callback toBitmap
 * copies the view's on-screen pixels from its window with PixelCopy and reports back on the main
 * thread. Below API 26, it draws the view into an RGB_565 bitmap and reports synchronously. The
 * parameterless toBitmap draws the view's background, or white, then the view into an ARGB_8888
 * bitmap and returns it directly.
 */
package com.torvabex.wbcapsule.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import com.google.android.material.textfield.TextInputLayout

fun View.toBitmap(
    onBitmapReady: (Bitmap) -> Unit,
    onBitmapError: (Exception) -> Unit,
) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // If the view's context is not an Activity, this cast throws ClassCastException, which
            // the catch below passes to onBitmapError.
            val window = (context as Activity).window
            val location = IntArray(2)
            getLocationInWindow(location)
            // The rect is in window coordinates. For example, a 100x50 view at window position
            // (10, 40) gives Rect(10, 40, 110, 90).
            val boundsR = Rect(
                location[0], location[1], location[0] + width, location[1] + height
            )
            PixelCopy.request(
                window,
                boundsR,
                bitmap,
                { result ->
                    if (result == PixelCopy.SUCCESS) {
                        onBitmapReady.invoke(bitmap)
                    } else {
                        // This runs later, in the main-thread callback outside the try, so the
                        // error is handed on here.
                        onBitmapError.invoke(IllegalStateException("Error while copying pixels, copy result: $result"))
                    }
                },
                Handler(Looper.getMainLooper())
            )
        } else {
            // RGB_565 stores no alpha channel, so this path cannot keep transparency.
            val bitmap = Bitmap.createBitmap(
                width, height, Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            draw(canvas)
            // Detaches the bitmap from the canvas before it is handed to the callback.
            canvas.setBitmap(null)
            onBitmapReady.invoke(bitmap)
        }
    } catch (e: Exception) {
        onBitmapError.invoke(e)
    }
}

fun View.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val bgDrawable = this.background
    val canvas = Canvas(bitmap)

    // Without a background, the canvas is filled white first, so transparent parts of the view
    // come out white rather than transparent.
    bgDrawable?.draw(canvas) ?: canvas.drawColor(Color.WHITE)

    this.draw(canvas)
    return bitmap
}

/**
 * An empty field gives null instead of an empty string.
 */
val TextInputLayout.text: String?
    get() = this.editText?.text.toString().ifEmpty { null }
