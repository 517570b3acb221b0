/*
 * Translates a category's brand list between the domain model and the Room model in both
 * directions. Writing to Room drops each brand's selection flag, and reading back from Room
 * restores brands with the flag set.
 */
package com.torvabex.wbcapsule.domain.mappers.room

import com.torvabex.wbcapsule.domain.mappers.Mapper
import com.torvabex.wbcapsule.model.data.room.BrandRoom
import com.torvabex.wbcapsule.model.data.room.CategoryBrandsRoom
import com.torvabex.wbcapsule.model.domain.BrandEntity
import com.torvabex.wbcapsule.model.domain.CategoryBrands

object CategoryBrandsMapper : Mapper<CategoryBrands, CategoryBrandsRoom> {
    override fun map(from: CategoryBrands): CategoryBrandsRoom {
        return CategoryBrandsRoom(
            category = from.category,
            brands = from.brands.map { brandEntity ->
                BrandRoom(
                    id = brandEntity.id,
                    name = brandEntity.name,
                    count = brandEntity.count
                )
            }
        )
    }

    /**
     * Nullable overload used when reading: a null row gives null rather than an empty brand list.
     */
    fun map(from: CategoryBrandsRoom?): CategoryBrands? {
        if (from == null) return null
        // The selection flag is not stored, so every brand read back is marked selected; a saved
        // list of three brands, one unselected, comes back with all three selected.
        return CategoryBrands(
            category = from.category,
            brands = from.brands.map { brandRoom ->
                BrandEntity(
                    isSelected = true,
                    id = brandRoom.id,
                    name = brandRoom.name,
                    count = brandRoom.count
                )
            }
        )
    }
}
