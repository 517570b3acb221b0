/*
 * Derives layout sizes from the usable window. getScreenSize measures the window, getItemSize
 * takes a third of its width with a height of 1.33 times that width, and
 * getSizedLinearLayoutParams puts that item size into LinearLayout params.
 */
package com.torvabex.wbcapsule.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.Size
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout

// Getting actual screen metrics
fun Activity.getScreenSize(): Size {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val width: Int
    val height: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = wm.currentWindowMetrics
        // On API 30 and above, navigation bar and display cutout insets are subtracted even while
        // those bars are hidden, because visibility is ignored.
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
        val insetsWidth = insets.right + insets.left
        val insetsHeight = insets.top + insets.bottom
        val b = windowMetrics.bounds
        width = b.width() - insetsWidth
        height = b.height() - insetsHeight
    } else {
        val size = Point()
        val display = wm.defaultDisplay
        // If the default display is null, the Point keeps its zero fields and the result is 0 by
        // 0.
        display?.getSize(size)
        width = size.x
        height = size.y
    }
    return Size(width, height)
}

fun Activity.getItemSize(): Size {
    val imageWidth = getScreenSize().width / 3
    // For a 1080-pixel width this gives 360 by 478, because 478.8 is truncated by toInt.
    return Size(imageWidth, (imageWidth * 1.33).toInt())
}

fun Activity.getSizedLinearLayoutParams(): LinearLayout.LayoutParams {
    val itemSize = getItemSize()
    return LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        // These assignments replace the WRAP_CONTENT values passed to the constructor with exact
        // pixel sizes.
        width = itemSize.width
        height = itemSize.height
    }
}
