/*
 * Retrofit interface that declares the backend endpoints as suspend functions. Three GET requests
 * take query parameters and return parsed response objects, and one POST sends feedback as a JSON
 * body. Retrofit omits null query arguments from the URL.
 */
package com.torvabex.wbcapsule.data.remote

import com.torvabex.wbcapsule.model.data.ImageLinkDto
import com.torvabex.wbcapsule.model.data.requests.PostFeedbackRequest
import com.torvabex.wbcapsule.model.data.responses.GetBrandsResponse
import com.torvabex.wbcapsule.model.data.responses.GetProductsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WbCapsuleRestApi {

    @GET("brands")
    suspend fun getBrands(@Query("category") category: String?): GetBrandsResponse

    @GET("products")
    suspend fun getProducts(
        @Query("product") product: String?,
        @Query("color") color: String?,
        @Query("brand") brand: String?
    ): GetProductsResponse

    @GET("image")
    suspend fun getImageLink(@Query("card_id") id: String?): ImageLinkDto

    /**
     * The content type is set explicitly for the body, and no response value is returned to the
     * caller.
     */
    @Headers("Content-Type: application/json")
    @POST("feedback/")
    suspend fun postFeedback(@Body request: PostFeedbackRequest?)
}
