/*
 * Room access to the brands table: fetch every row or one by id, and insert, update or delete a
 * single BrandRoom.
 */
package com.torvabex.wbcapsule.domain.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.torvabex.wbcapsule.model.data.room.BrandRoom

@Dao
interface BrandDao {

    /**
     * Not suspending, so it blocks the calling thread.
     */
    @Query("SELECT * FROM brands")
    fun getAll(): List<BrandRoom>

    @Query("SELECT * FROM brands WHERE id = :id")
    suspend fun getById(id: Long): BrandRoom

    @Insert
    suspend fun insert(brand: BrandRoom)

    @Update
    suspend fun update(brand: BrandRoom)

    @Delete
    suspend fun delete(brand: BrandRoom)

}
