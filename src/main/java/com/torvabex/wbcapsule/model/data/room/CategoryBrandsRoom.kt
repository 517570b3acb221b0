package com.torvabex.wbcapsule.model.data.room

/**
 * Pairs one category name with its brands, and nothing here forbids an empty list.
 */
class CategoryBrandsRoom(
    val category: String,
    val brands: List<BrandRoom>
)
