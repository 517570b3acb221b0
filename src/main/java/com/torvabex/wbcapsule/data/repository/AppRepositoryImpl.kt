/*
 * Serves brands, products and image links from the REST API, turning each network response into a
 * domain entity through its mapper, and sends feedback after mapping it back to the API shape.
 * Product and image link lookups go through the inherited withCache with a text key, while brands
 * and feedback always go straight to the network.
 */
package com.torvabex.wbcapsule.data.repository

import com.torvabex.wbcapsule.data.remote.WbCapsuleRestApi
import com.torvabex.wbcapsule.data.repository.cache.CacheRepository
import com.torvabex.wbcapsule.domain.cache.CacheStorage
import com.torvabex.wbcapsule.domain.mappers.BrandMapper
import com.torvabex.wbcapsule.domain.mappers.FeedbackMapper
import com.torvabex.wbcapsule.domain.mappers.ImageLinkMapper
import com.torvabex.wbcapsule.domain.mappers.ProductMapper
import com.torvabex.wbcapsule.domain.repositories.AppRepository
import com.torvabex.wbcapsule.model.domain.BrandsEntity
import com.torvabex.wbcapsule.model.domain.FeedbackEntity
import com.torvabex.wbcapsule.model.domain.ImageLinkEntity
import com.torvabex.wbcapsule.model.domain.ProductsEntity

/**
 * Key prefixes for withCache, with each request parameter appended after a space.
 */
private const val KEY_PRODUCTS = "products"
private const val KEY_IMAGE_LINK = "image_link"

internal class AppRepositoryImpl(
    private val appApi: WbCapsuleRestApi,
    cacheStorage: CacheStorage
) : CacheRepository(cacheStorage), AppRepository {

    override suspend fun getBrands(category: String): BrandsEntity =
        BrandMapper.map(appApi.getBrands(category))

    override suspend fun getProducts(
        product: String, color: String, brand: String
    ): ProductsEntity =
        withCache("$KEY_PRODUCTS $product $color $brand") {
            ProductMapper.map(appApi.getProducts(product, color, brand))
        }

    override suspend fun getImageLink(id: String): ImageLinkEntity =
        withCache("$KEY_IMAGE_LINK $id") {
            ImageLinkMapper.map(appApi.getImageLink(id))
        }

    /**
     * The domain entity is converted before sending, and the API's return value is passed back
     * unchanged.
     */
    override suspend fun postFeedback(request: FeedbackEntity) =
        appApi.postFeedback(FeedbackMapper.map(request))

}
