package com.torvabex.wbcapsule.model.data.room

/**
 * All fields are non-null, unlike the nullable response classes.
 */
class BrandRoom(
    val id: Long,
    val name: String,
    val count: Int
)
