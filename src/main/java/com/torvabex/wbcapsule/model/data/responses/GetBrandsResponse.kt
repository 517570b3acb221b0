/*
 * Gson-mapped brand reply with a total and BrandDto items, either of which may be null.
 */
package com.torvabex.wbcapsule.model.data.responses

import com.google.gson.annotations.SerializedName
import com.torvabex.wbcapsule.model.data.BrandDto

class GetBrandsResponse(
    @SerializedName("total") val total: Long?,
    @SerializedName("items") val items: List<BrandDto>?
)
