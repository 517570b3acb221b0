/*
 * Clothing item described by a ProductType, a list of brand names and a color int.
 */
package com.torvabex.wbcapsule.model.domain

data class ClothesEntity(
    val type: ProductType,
    val brands: List<String>,
    val userColor: Int
)
