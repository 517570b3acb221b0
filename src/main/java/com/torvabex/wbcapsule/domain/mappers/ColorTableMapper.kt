/*
 * Parses the nine color strings of a ColorTableDto into the packed ARGB ints of a ColorTable.
 */
package com.torvabex.wbcapsule.domain.mappers

import android.graphics.Color
import com.torvabex.wbcapsule.model.data.ColorTableDto
import com.torvabex.wbcapsule.model.domain.ColorTable

object ColorTableMapper : Mapper<ColorTableDto, ColorTable> {
    override fun map(from: ColorTableDto): ColorTable {
        // Color.parseColor takes forms such as "#FF0000", which gives 0xFFFF0000, and throws
        // IllegalArgumentException on text it cannot parse, so one bad entry fails the whole
        // table.
        return ColorTable(
            basic1 = Color.parseColor(from.basic1),
            basic2 = Color.parseColor(from.basic2),
            main1 = Color.parseColor(from.main1),
            main2 = Color.parseColor(from.main2),
            main3 = Color.parseColor(from.main3),
            accent1 = Color.parseColor(from.accent1),
            accent2 = Color.parseColor(from.accent2),
            accent3 = Color.parseColor(from.accent3),
            accent4 = Color.parseColor(from.accent4)
        )
    }
}
