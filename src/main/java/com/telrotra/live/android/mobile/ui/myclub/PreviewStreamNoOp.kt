/*
 * A callback that takes a Stream, ignores it and does nothing.
 */
package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.core.domain.entity.feed.Stream

object PreviewStreamNoOp : (Stream) -> Unit {
    override fun invoke(it: Stream) {}
}
