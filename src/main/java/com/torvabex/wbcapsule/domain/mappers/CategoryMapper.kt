/*
 * Converts category DTOs to CategoryEntity items, one per item and in order; a null name or title
 * throws NullPointerException.
 */
package com.torvabex.wbcapsule.domain.mappers

import com.torvabex.wbcapsule.model.data.CategoryDto
import com.torvabex.wbcapsule.model.domain.CategoryEntity

object CategoryMapper : Mapper<List<CategoryDto>, List<CategoryEntity>> {
    override fun map(from: List<CategoryDto>): List<CategoryEntity> {
        return from.map {
            CategoryEntity(
                name = it.name!!,
                title = it.title!!
            )
        }
    }
}
