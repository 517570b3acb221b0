/*
 * Gson-mapped body of a backend error reply. Every field is nullable, so any JSON key that is
 * missing becomes null.
 */
package com.torvabex.wbcapsule.model.data.responses

import com.google.gson.annotations.SerializedName

class ErrorResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("failedChecks") val failedChecks: Map<String, FieldError>?
)
