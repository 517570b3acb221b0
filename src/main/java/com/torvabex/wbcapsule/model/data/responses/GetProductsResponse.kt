/*
 * Gson-mapped product reply with a total and ProductDto entries read from the "products" key.
 */
package com.torvabex.wbcapsule.model.data.responses

import com.google.gson.annotations.SerializedName
import com.torvabex.wbcapsule.model.data.ProductDto

class GetProductsResponse(
    @SerializedName("total") val total: Long?,
    @SerializedName("products") val products: List<ProductDto>?
)
