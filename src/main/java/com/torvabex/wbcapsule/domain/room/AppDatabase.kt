/*
 * Defines the Room database holding the category-brands, brands and capsule-products tables. It
 * exposes one DAO per table and registers two Gson converters, so list-typed entity fields are
 * saved as JSON text.
 */
package com.torvabex.wbcapsule.domain.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torvabex.wbcapsule.domain.room.converters.BrandConverter
import com.torvabex.wbcapsule.domain.room.converters.StringConverter
import com.torvabex.wbcapsule.domain.room.dao.BrandDao
import com.torvabex.wbcapsule.domain.room.dao.CapsuleProductDao
import com.torvabex.wbcapsule.domain.room.dao.CategoryBrandsDao
import com.torvabex.wbcapsule.model.data.room.BrandRoom
import com.torvabex.wbcapsule.model.data.room.CapsuleProductRoom
import com.torvabex.wbcapsule.model.data.room.CategoryBrandsRoom

/**
 * Schema version 2 with no exported schema file; raising the version needs a migration or a
 * destructive fallback on the builder.
 */
@Database(entities = [CategoryBrandsRoom::class, BrandRoom::class, CapsuleProductRoom::class], version = 2, exportSchema = false)
@TypeConverters(BrandConverter::class, StringConverter::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun categoryBrandsDao(): CategoryBrandsDao
    abstract fun brandDao(): BrandDao
    abstract fun capsuleProductDao(): CapsuleProductDao
}
