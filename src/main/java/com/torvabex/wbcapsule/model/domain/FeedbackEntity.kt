/*
 * Carries feedback text and app version; author and contact may be null.
 */
package com.torvabex.wbcapsule.model.domain

class FeedbackEntity(
    val author: String?,
    val contact: String?,
    val text: String,
    val appVersion: String
)
