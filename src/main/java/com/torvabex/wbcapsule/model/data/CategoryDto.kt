package com.torvabex.wbcapsule.model.data

import com.google.gson.annotations.SerializedName

/**
 * Category Data Transfer Object
 */
class CategoryDto(
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?
)
