package com.torvabex.wbcapsule.data.remote

import android.content.Context
import com.torvabex.wbcapsule.model.data.ImageLinkDto
import com.torvabex.wbcapsule.model.data.requests.PostFeedbackRequest
import com.torvabex.wbcapsule.model.data.responses.GetBrandsResponse
import com.torvabex.wbcapsule.model.data.responses.GetProductsResponse
import com.torvabex.wbcapsule.utils.helpers.JsonHelper
import kotlinx.coroutines.delay

class MockRestApi(
    private val context: Context
) : WbCapsuleRestApi {

    override suspend fun getBrands(category: String?): GetBrandsResponse {
        delay(DELAY)
        return JsonHelper(context).readEntityFromJson(
            filename = "brands.json",
            responseClazz = GetBrandsResponse::class.java
        )
    }

    override suspend fun getProducts(
        product: String?,
        color: String?,
        brand: String?
    ): GetProductsResponse {
        delay(DELAY)
        return JsonHelper(context).readEntityFromJson(
            filename = "products.json",
            responseClazz = GetProductsResponse::class.java
        )
    }

    override suspend fun getImageLink(id: String?): ImageLinkDto {
        delay(DELAY)
        return JsonHelper(context).readEntityFromJson(
            filename = "image_link.json",
            responseClazz = ImageLinkDto::class.java
        )
    }

    /**
     * Sends nothing and completes after the delay, so posting feedback always appears to succeed.
     */
    override suspend fun postFeedback(request: PostFeedbackRequest?) {
        delay(DELAY)
    }

    private companion object {
        /**
         * Delay per call in milliseconds, here half a second, used to simulate network latency.
         */
        const val DELAY = 500L
    }
}
