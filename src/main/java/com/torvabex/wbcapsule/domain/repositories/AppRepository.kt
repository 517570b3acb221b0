/*
 * Declares suspending remote-data operations: searching products by product, color and brand,
 * loading a category's brands, fetching an image link by id, and sending feedback.
 */
package com.torvabex.wbcapsule.domain.repositories

import com.torvabex.wbcapsule.model.domain.BrandsEntity
import com.torvabex.wbcapsule.model.domain.FeedbackEntity
import com.torvabex.wbcapsule.model.domain.ImageLinkEntity
import com.torvabex.wbcapsule.model.domain.ProductsEntity

interface AppRepository {
    suspend fun getProducts(product: String, color: String, brand: String): ProductsEntity

    suspend fun getBrands(category: String): BrandsEntity
    suspend fun getImageLink(id: String): ImageLinkEntity
    suspend fun postFeedback(request: FeedbackEntity)
}
