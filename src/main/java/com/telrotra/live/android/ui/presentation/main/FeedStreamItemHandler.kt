/*
 * Adds a stream-click callback to the generic item handler. FeedFragment implements it and
 * FeedPagerAdapter pages call it.
 */
package com.telrotra.live.android.ui.presentation.main

import com.telrotra.live.android.domain.entity.feed.Stream
import com.telrotra.live.android.ui.recyclerview.BaseItem
import com.telrotra.live.android.ui.recyclerview.BaseItemHandler

interface FeedStreamItemHandler: BaseItemHandler<BaseItem> {
    fun onStreamClick(stream: Stream)
}
