/*
 * Feed results; GetFeedSuccess carries a list of Category values.
 */
package com.telrotra.live.android.domain.event

import com.telrotra.live.android.domain.entity.feed.Category

sealed class FeedEvent : ApiEvent {

  data class GetFeedSuccess(
    val categories: List<Category>
  ) : FeedEvent()
}
