/*
 * Matches colors to the nearest ColorType and averages the color of a bitmap's center.
 * mathDistance gives a weighted RGB distance, the mean-red approximation, in which red and blue
 * weights shift with how red the two colors are. checkWbColor scans every ColorType with that
 * distance. getAverageColor yields a color int that can be passed straight to checkWbColor.
 */
package com.torvabex.wbcapsule.utils.helpers

import android.graphics.Bitmap
import android.graphics.Color
import com.torvabex.wbcapsule.model.domain.ColorType
import kotlin.math.sqrt

class MathColorHelper() {

    fun mathDistance(color1: Int, color2: Int): Double {
        val red1 = Color.red(color1)
        val green1 = Color.green(color1)
        val blue1 = Color.blue(color1)

        val red2 = Color.red(color2)
        val green2 = Color.green(color2)
        val blue2 = Color.blue(color2)

        // The mean red of the two colors sets the weights below. For example, red1 = 200 and red2
        // = 100 give red = 150.
        val red = (red1 + red2) / 2

        val r = red1 - red2
        val g = green1 - green2
        val b = blue1 - blue2

        // Infix shr binds looser than *, so the whole product is divided by 256 with truncation.
        // With red = 150 and r = 100: 662 * 10000 = 6620000, shifted right by 8 gives 25859.
        val redTerm = (512 + red) * r * r shr 8

        val greenBlueTerm = 4 * g * g + ((767 - red) * b * b shr 8)

        return sqrt((redTerm + greenBlueTerm).toDouble())
    }

    /**
     * The comparison is strict, so on equal distances the earlier ColorType in declaration order
     * wins.
     */
    fun checkWbColor(userColor: Int): ColorType {
        val colorTypes = ColorType.values()
        var colorDistance = Double.MAX_VALUE
        var type: ColorType = colorTypes.first()
        for (currentColor in colorTypes) {
            val distance =
                MathColorHelper().mathDistance(userColor, Color.parseColor(currentColor.hex))
            if (distance < colorDistance) {
                colorDistance = distance
                type = currentColor
            }
        }
        return type
    }

    fun getAverageColor(bm: Bitmap): Int {
        var redBucket = 0
        var greenBucket = 0
        var blueBucket = 0
        var pixelCount = 0

        // Pixels are read from an ARGB_8888 copy, so the passed bitmap is not touched.
        val bitmap = bm.copy(Bitmap.Config.ARGB_8888, true)

        val scaledBitmapHeightCenter = (bitmap.height) / 2
        // The sample box reaches a tenth of the half-size on each side of the center. A height of
        // 200 gives rows 90 until 110. Below 20 pixels in either dimension, the range is empty,
        // pixelCount stays zero and the division below throws ArithmeticException.
        val lowerY = scaledBitmapHeightCenter - (scaledBitmapHeightCenter / 10)
        val risingY = scaledBitmapHeightCenter + (scaledBitmapHeightCenter / 10)

        val scaledBitmapWidthCenter = (bitmap.width) / 2
        val lowerX = scaledBitmapWidthCenter - (scaledBitmapWidthCenter / 10)
        val risingX = scaledBitmapWidthCenter + (scaledBitmapWidthCenter / 10)

        for (y in lowerY until risingY) {
            for (x in lowerX until risingX) {
                val color = bitmap.getPixel(x, y)
                pixelCount++

                val r = Color.red(color)
                val g = Color.green(color)
                val b = Color.blue(color)

                // Pure white pixels count towards the total but add no color
                if ((r != 255) || (g != 255) || (b != 255)) {
                    redBucket += Color.red(color)
                    greenBucket += Color.green(color)
                    blueBucket += Color.blue(color)
                }
            }
        }
        // White pixels still count in pixelCount, so they darken the average. For example, half
        // white and half (100, 100, 100) gives (50, 50, 50).
        return Color.rgb(
            redBucket / pixelCount, greenBucket / pixelCount, blueBucket / pixelCount
        )
    }
}
