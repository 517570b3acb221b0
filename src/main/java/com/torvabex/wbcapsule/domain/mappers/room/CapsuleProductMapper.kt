/*
 * Converts stored capsule product rows into domain entities one to one, copying id, pictures,
 * image URLs, product type and user color, so the result keeps the input's order and size.
 */
package com.torvabex.wbcapsule.domain.mappers.room

import com.torvabex.wbcapsule.domain.mappers.Mapper
import com.torvabex.wbcapsule.model.data.room.CapsuleProductRoom
import com.torvabex.wbcapsule.model.domain.CapsuleProductEntity

object CapsuleProductMapper : Mapper<List<CapsuleProductRoom>, List<CapsuleProductEntity>> {
    override fun map(from: List<CapsuleProductRoom>): List<CapsuleProductEntity> {
        return from.map {
            CapsuleProductEntity(
                id = it.id,
                pics = it.pics,
                imageUrls = it.imageUrls,
                productType = it.productType,
                userColor = it.userColor
            )
        }
    }
}
