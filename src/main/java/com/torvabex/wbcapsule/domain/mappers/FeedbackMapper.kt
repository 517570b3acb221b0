/*
 * Copies a FeedbackEntity field for field into a PostFeedbackRequest; unlike the other mappers
 * here, it asserts no field is non-null.
 */
package com.torvabex.wbcapsule.domain.mappers

import com.torvabex.wbcapsule.model.data.requests.PostFeedbackRequest
import com.torvabex.wbcapsule.model.domain.FeedbackEntity

object FeedbackMapper : Mapper<FeedbackEntity, PostFeedbackRequest> {
    override fun map(from: FeedbackEntity): PostFeedbackRequest {
        return PostFeedbackRequest(
            author = from.author,
            contact = from.contact,
            text = from.text,
            appVersion = from.appVersion,
        )
    }
}
