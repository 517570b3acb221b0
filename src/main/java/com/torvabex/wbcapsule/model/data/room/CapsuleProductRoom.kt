/*
 * Room entity holding one product chosen for a capsule.
 */
package com.torvabex.wbcapsule.model.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "capsule_products")
class CapsuleProductRoom(
    val id: Long,
    val pics: Int,
    val imageUrls: List<String>,
    val productType: String,
    val userColor: Int,
    val capsuleId: Int = 0
) {
    /**
     * Room generates this key on insert while it is 0, so several rows may share the same id.
     */
    @PrimaryKey(autoGenerate = true)
    var productId = 0L
}
