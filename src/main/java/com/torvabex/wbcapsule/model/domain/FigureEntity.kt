/*
 * Groups the capsule products listed under one figure number string.
 */
package com.torvabex.wbcapsule.model.domain

data class FigureEntity(
    val figureNumber: String,
    val products: List<CapsuleProductEntity>
)
