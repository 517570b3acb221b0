/*
 * colorDistance defaults to Double.MAX_VALUE, so an unset distance ranks after any finite one when
 * sorted ascending.
 */
package com.torvabex.wbcapsule.model.domain

data class ProductEntity(
    val id: Long,
    val name: String,
    val brand: String,
    val pics: Int,
    val imageUrls: List<String> = emptyList(),
    val colorDistance: Double = Double.MAX_VALUE,
)
