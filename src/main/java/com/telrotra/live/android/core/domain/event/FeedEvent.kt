/*
 * Feed and config success events; isLiveActive is required in the feed result but nullable in the
 * config result.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.feed.Category

sealed class FeedEvent : ApiEvent {
    data class GetFeedSuccess(
        val categories: List<Category>,
        val hasFeatured: Boolean,
        val version: String?,
        val isLiveActive: Boolean
    ) : FeedEvent()

    data class GetConfigSuccess(val isLiveActive: Boolean?) : FeedEvent()
}
