/*
 * Binds one stream to its click callback as a no-argument function that passes that stream when
 * invoked.
 */
package com.telrotra.live.android.mobile.ui.feed

import com.telrotra.live.android.core.domain.entity.feed.Stream

internal class StreamClickAction(
    private val onStreamClick: (Stream) -> Unit,
    private val stream: Stream,
) : () -> Unit {
    override fun invoke() {
        onStreamClick(stream)
    }
}
