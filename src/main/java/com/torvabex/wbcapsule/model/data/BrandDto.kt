package com.torvabex.wbcapsule.model.data

import com.google.gson.annotations.SerializedName

/**
 * Brand Data Transfer Object
 */
class BrandDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("count") val count: Int?
)
