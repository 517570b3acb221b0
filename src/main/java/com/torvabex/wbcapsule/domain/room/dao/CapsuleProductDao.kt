/*
 * Room access to the capsule_products table: reads, single-row insert, update and delete, plus
 * removal by id or of every row.
 */
package com.torvabex.wbcapsule.domain.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.torvabex.wbcapsule.model.data.room.CapsuleProductRoom

@Dao
interface CapsuleProductDao {

    @Query("SELECT * FROM capsule_products")
    fun getAll(): List<CapsuleProductRoom>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM capsule_products WHERE id = :id")
    suspend fun getById(id: Long): CapsuleProductRoom?

    @Insert
    suspend fun insert(product: CapsuleProductRoom)

    @Update
    suspend fun update(product: CapsuleProductRoom)

    @Delete
    suspend fun delete(product: CapsuleProductRoom)

    /**
     * Removes by id alone, without building an entity; an unknown id deletes nothing.
     */
    @Query("DELETE FROM capsule_products WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM capsule_products")
    suspend fun deleteAll()

}
