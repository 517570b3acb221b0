/*
 * Converts product DTOs into domain entities, either as a bare list or wrapped in a
 * GetProductsResponse, passing each product's pics value through max5.
 */
package com.torvabex.wbcapsule.domain.mappers

import com.torvabex.wbcapsule.model.data.ProductDto
import com.torvabex.wbcapsule.model.data.responses.GetProductsResponse
import com.torvabex.wbcapsule.model.domain.ProductEntity
import com.torvabex.wbcapsule.model.domain.ProductsEntity
import com.torvabex.wbcapsule.utils.max5

object ProductMapper : Mapper<List<ProductDto>, List<ProductEntity>> {
    override fun map(from: List<ProductDto>): List<ProductEntity> {
        return from.map {
            // A missing pics value gives 0 instead of failing. Null id, name or brand throws
            // NullPointerException.
            ProductEntity(
                id = it.id!!,
                name = it.name!!,
                brand = it.brand!!,
                pics = it.pics?.max5() ?: 0
            )
        }
    }

    /**
     * Requires a non-null total and products. The products go through the list overload above, so
     * each item's null checks apply as well.
     */
    fun map(from: GetProductsResponse): ProductsEntity {
        return ProductsEntity(
            total = from.total!!,
            products = map(from.products!!)
        )
    }
}
