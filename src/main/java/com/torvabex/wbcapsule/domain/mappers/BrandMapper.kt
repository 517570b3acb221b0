/*
 * Converts brand DTOs into BrandEntity items, and a whole GetBrandsResponse into a BrandsEntity.
 */
package com.torvabex.wbcapsule.domain.mappers

import com.torvabex.wbcapsule.model.data.BrandDto
import com.torvabex.wbcapsule.model.data.responses.GetBrandsResponse
import com.torvabex.wbcapsule.model.domain.BrandEntity
import com.torvabex.wbcapsule.model.domain.BrandsEntity

object BrandMapper : Mapper<List<BrandDto>, List<BrandEntity>> {
    override fun map(from: List<BrandDto>): List<BrandEntity> {
        return from.map {
            // Each brand starts unselected, and a null id, name or count throws
            // NullPointerException.
            BrandEntity(
                id = it.id!!,
                name = it.name!!,
                count = it.count!!,
                isSelected = false
            )
        }
    }

    /**
     * A null total or items throws, and items go through the list overload above.
     */
    fun map(from: GetBrandsResponse): BrandsEntity {
        return BrandsEntity(
            total = from.total!!,
            items = map(from.items!!)
        )
    }
}
