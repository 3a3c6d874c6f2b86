/*
 * Keys a stream by its itemId, which may be null, as the return type allows.
 */
package com.telrotra.live.android.mobile.ui.feed

import com.telrotra.live.android.core.domain.entity.feed.Stream

internal object StreamItemKey : (Stream) -> Any? {
    override fun invoke(stream: Stream): Any? = stream.itemId
}
