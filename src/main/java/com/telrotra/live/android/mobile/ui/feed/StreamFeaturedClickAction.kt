/*
 * Forwards a click to the callback only when canPlayStream is false; when it is true, invoking
 * does nothing and the stream is not passed on.
 */
package com.telrotra.live.android.mobile.ui.feed

import com.telrotra.live.android.core.domain.entity.feed.Stream

internal class StreamFeaturedClickAction(
    private val canPlayStream: Boolean,
    private val onStreamClick: (Stream) -> Unit,
    private val item: Stream,
) : () -> Unit {
    override fun invoke() {
        if (!canPlayStream) onStreamClick(item)
    }
}
