package com.torvabex.wbcapsule.model.data.room

class CapsuleProductRoom(
    val id: Long,
    val pics: Int,
    val imageUrls: List<String>,
    val productType: String,
    val userColor: Int,
    val capsuleId: Int = 0
) {
    /**
     * This is not a constructor parameter, so it starts at 0 and must be assigned afterwards.
     */
    var productId = 0L
}
