/*
 * Room access to the category_brands table, with rows looked up by their category string rather
 * than a numeric id.
 */
package com.torvabex.wbcapsule.domain.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torvabex.wbcapsule.model.data.room.CategoryBrandsRoom

@Dao
interface CategoryBrandsDao {

    @Query("SELECT * FROM category_brands")
    fun getAll(): List<CategoryBrandsRoom>

    /**
     * Returns null when no row has that category.
     */
    @Query("SELECT * FROM category_brands WHERE category = :category")
    suspend fun getById(category: String): CategoryBrandsRoom?

    /**
     * Replaces the stored row when the category already has one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(categoryBrands: CategoryBrandsRoom)

    /**
     * Update matches the row by primary key and changes nothing when no row matches.
     */
    @Update
    suspend fun update(categoryBrands: CategoryBrandsRoom)

    @Delete
    suspend fun delete(categoryBrands: CategoryBrandsRoom)

}
