package com.torvabex.wbcapsule.model.data

import com.google.gson.annotations.SerializedName

/**
 * ImageLink Data Transfer Object
 */
class ImageLinkDto(
    @SerializedName("card_img") val cardImg: String?
)
