package com.torvabex.wbcapsule.model.data.requests

import com.google.gson.annotations.SerializedName

/**
 * Network request for sending user feedback
 */
class PostFeedbackRequest(
    @SerializedName("author") val author: String?,
    @SerializedName("contact") val contact: String?,
    @SerializedName("text") val text: String,
    @SerializedName("app_version") val appVersion: String
)
