/*
 * Plain class holding a total and non-null brand items, compared only by identity.
 */
package com.torvabex.wbcapsule.model.domain

class BrandsEntity(
    val total: Long,
    val items: List<BrandEntity>
)
