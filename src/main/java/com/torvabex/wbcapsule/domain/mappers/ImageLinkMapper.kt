/*
 * Wraps a DTO's card image value in an ImageLinkEntity; a null cardImg throws
 * NullPointerException.
 */
package com.torvabex.wbcapsule.domain.mappers

import com.torvabex.wbcapsule.model.data.ImageLinkDto
import com.torvabex.wbcapsule.model.domain.ImageLinkEntity

object ImageLinkMapper : Mapper<ImageLinkDto, ImageLinkEntity> {
    override fun map(from: ImageLinkDto): ImageLinkEntity {
        return ImageLinkEntity(
            cardImg = from.cardImg!!
        )
    }
}
