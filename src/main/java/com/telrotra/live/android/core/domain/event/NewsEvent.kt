/*
 * Sealed ApiEvent results for news: GetNewsSuccess carries categories plus post sections, while
 * GetPostsSuccess carries sections only.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.core.domain.entity.news.PostSection

sealed class NewsEvent : ApiEvent {
    data class GetNewsSuccess(
        val categories: List<PostCategory>,
        val sections: List<PostSection>
    ) : NewsEvent()

    data class GetPostsSuccess(
        val sections: List<PostSection>
    ) : NewsEvent()
}
