/*
 * Room entity with one row per category key, storing its brands as a single list column.
 */
package com.torvabex.wbcapsule.model.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_brands")
class CategoryBrandsRoom(
    @PrimaryKey val category: String,
    val brands: List<BrandRoom>
)
