/*
 * Domain brand with a selection flag; data-class equality also compares isSelected.
 */
package com.torvabex.wbcapsule.model.domain

data class BrandEntity(
    val id: Long,
    val name: String,
    val count: Int,
    val isSelected: Boolean
)
