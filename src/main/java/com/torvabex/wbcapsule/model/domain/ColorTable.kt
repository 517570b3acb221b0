/*
 * Holds nine Int values grouped into two basic, three main and four accent slots.
 */
package com.torvabex.wbcapsule.model.domain

data class ColorTable(
    val basic1: Int,
    val basic2: Int,
    val main1: Int,
    val main2: Int,
    val main3: Int,
    val accent1: Int,
    val accent2: Int,
    val accent3: Int,
    val accent4: Int,
)
