package com.torvabex.wbcapsule.model.data

import com.google.gson.annotations.SerializedName

/**
 * Scheme Data Transfer Object
 */
class SchemeDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("colorTable") val colorTable: ColorTableDto?
)
