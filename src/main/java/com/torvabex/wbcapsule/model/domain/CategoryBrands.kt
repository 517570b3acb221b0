/*
 * Pairs one category key with its domain brands, as CategoryBrandsRoom does.
 */
package com.torvabex.wbcapsule.model.domain

data class CategoryBrands(
    val category: String,
    val brands: List<BrandEntity>
)
