/*
 * Stores per-category brand lists and the user's capsule products in the Room database, converting
 * between domain entities and Room rows through mappers. Capsule writes either replace the whole
 * table or add and remove single rows by id, and reads map every stored row back.
 */
package com.torvabex.wbcapsule.data.repository

import com.torvabex.wbcapsule.domain.mappers.room.CapsuleProductMapper
import com.torvabex.wbcapsule.domain.mappers.room.CategoryBrandsMapper
import com.torvabex.wbcapsule.domain.repositories.DbRepository
import com.torvabex.wbcapsule.domain.room.AppDatabase
import com.torvabex.wbcapsule.model.data.room.CapsuleProductRoom
import com.torvabex.wbcapsule.model.domain.CapsuleProductEntity
import com.torvabex.wbcapsule.model.domain.CategoryBrands
import com.torvabex.wbcapsule.model.domain.ClothesWithProductsImagesEntity

class DbRepositoryImpl(private val db: AppDatabase) : DbRepository {

    override suspend fun insertCategoryBrands(categoryBrands: CategoryBrands) =
        db.categoryBrandsDao().insert(CategoryBrandsMapper.map(categoryBrands))

    override suspend fun getCategoryBrands(category: String): CategoryBrands? =
        CategoryBrandsMapper.map(db.categoryBrandsDao().getById(category))

    /**
     * Replaces the saved capsule, writing one row per clothes entry that holds only its first
     * product.
     */
    override suspend fun insertCapsuleProducts(list: List<ClothesWithProductsImagesEntity>) {
        // Clearing first keeps rows from an earlier capsule out of the new one, and an empty list
        // leaves the table empty.
        db.capsuleProductDao().deleteAll()
        list.forEach {
            // An entry with no products still gets a row with id 0, pics 0 and no image URLs, so
            // its type title and user colour are kept.
            if (it.products.isEmpty()) {
                db.capsuleProductDao().insert(
                    CapsuleProductRoom(
                        0L,
                        0,
                        listOf(),
                        it.clothes.type.title,
                        it.clothes.userColor
                    )
                )
            } else db.capsuleProductDao().insert(
                CapsuleProductRoom(
                    it.products.first().id,
                    it.products.first().pics,
                    it.products.first().imageUrls,
                    it.clothes.type.title,
                    it.clothes.userColor
                )
            )
        }
    }

    /**
     * Every stored row is returned, including those placeholders.
     */
    override suspend fun getCapsuleProducts(): List<CapsuleProductEntity> =
        CapsuleProductMapper.map(db.capsuleProductDao().getAll())

    override suspend fun removeProductById(id: Long) =
        db.capsuleProductDao().deleteById(id)

    /**
     * Adds one row without clearing the table, unlike insertCapsuleProducts.
     */
    override suspend fun insertProduct(product: CapsuleProductRoom) =
        db.capsuleProductDao().insert(product)

    override suspend fun removeCapsule() = db.capsuleProductDao().deleteAll()

}
