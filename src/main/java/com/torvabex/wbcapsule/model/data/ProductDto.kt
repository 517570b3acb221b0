package com.torvabex.wbcapsule.model.data

import com.google.gson.annotations.SerializedName

/**
 * Product Data Transfer Object
 */
class ProductDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("pics") val pics: Int?
)
