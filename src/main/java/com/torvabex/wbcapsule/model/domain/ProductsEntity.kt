/*
 * Pairs a product list with a separate Long total that is not derived from the list.
 */
package com.torvabex.wbcapsule.model.domain

class ProductsEntity(
    val total: Long,
    val products: List<ProductEntity>,
)
