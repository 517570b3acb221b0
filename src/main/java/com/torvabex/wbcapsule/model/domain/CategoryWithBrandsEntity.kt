/*
 * Category name and title bundled with that category's domain brand list.
 */
package com.torvabex.wbcapsule.model.domain

data class CategoryWithBrandsEntity(
    val name: String,
    val title: String,
    val brands: List<BrandEntity>
)
