/*
 * Declares suspending local-storage operations for the saved capsule and cached category brands.
 * Products are written either as Room rows or as clothes-with-images entities, but are read back
 * as domain entities.
 */
package com.torvabex.wbcapsule.domain.repositories

import com.torvabex.wbcapsule.model.data.room.CapsuleProductRoom
import com.torvabex.wbcapsule.model.domain.CapsuleProductEntity
import com.torvabex.wbcapsule.model.domain.CategoryBrands
import com.torvabex.wbcapsule.model.domain.ClothesWithProductsImagesEntity

interface DbRepository {
    suspend fun insertProduct(product: CapsuleProductRoom)
    suspend fun insertCategoryBrands(categoryBrands: CategoryBrands)
    suspend fun getCategoryBrands(category: String): CategoryBrands?
    suspend fun getCapsuleProducts(): List<CapsuleProductEntity>
    suspend fun removeProductById(id: Long)
    suspend fun removeCapsule()
    suspend fun insertCapsuleProducts(list: List<ClothesWithProductsImagesEntity>)
}
