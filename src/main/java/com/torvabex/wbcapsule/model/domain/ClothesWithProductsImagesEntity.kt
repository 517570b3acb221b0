/*
 * Plain class pairing a ClothesEntity with ProductEntity values, compared only by identity.
 */
package com.torvabex.wbcapsule.model.domain

class ClothesWithProductsImagesEntity(
    val clothes: ClothesEntity,
    val products: List<ProductEntity>
)
