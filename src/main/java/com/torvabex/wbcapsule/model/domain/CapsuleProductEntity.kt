/*
 * Domain capsule product, without Room's generated productId or capsuleId.
 */
package com.torvabex.wbcapsule.model.domain

data class CapsuleProductEntity(
    val id: Long,
    val pics: Int,
    val imageUrls: List<String>,
    val productType: String,
    val userColor: Int
)
