/*
 * Room entity for the brands table, with one row per id.
 */
package com.torvabex.wbcapsule.model.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "brands")
class BrandRoom(
    @PrimaryKey val id: Long,
    val name: String,
    val count: Int
)
