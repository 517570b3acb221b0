/*
 * Gson-mapped detail of one failed check, stored as a value in the failedChecks map of
 * ErrorResponse.
 */
package com.torvabex.wbcapsule.model.data.responses

import com.google.gson.annotations.SerializedName

class FieldError(
    @SerializedName("code") val code: String?,
    @SerializedName("alphabeticCode") val alphabeticCode: String?,
    @SerializedName("errorMessage") val errorMessage: String?
)
