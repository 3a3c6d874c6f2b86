/*
 * Binds a stream to its click callback as a no-argument function; invoking it passes that stream
 * to the callback.
 */
package com.telrotra.live.android.mobile.ui.feed

import com.telrotra.live.android.core.domain.entity.feed.Stream

internal class StreamClickHandler(
    private val onStreamClick: (Stream) -> Unit,
    private val item: Stream,
) : () -> Unit {
    override fun invoke() {
        onStreamClick(item)
    }
}
