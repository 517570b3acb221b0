package com.torvabex.wbcapsule.model.data

import com.google.gson.annotations.SerializedName

/**
 *  ColorTableDto Data Transfer Object
 */
class ColorTableDto(
    @SerializedName("basic1") val basic1: String?,
    @SerializedName("basic2") val basic2: String?,
    @SerializedName("main1") val main1: String?,
    @SerializedName("main2") val main2: String?,
    @SerializedName("main3") val main3: String?,
    @SerializedName("accent1") val accent1: String?,
    @SerializedName("accent2") val accent2: String?,
    @SerializedName("accent3") val accent3: String?,
    @SerializedName("accent4") val accent4: String?
)
