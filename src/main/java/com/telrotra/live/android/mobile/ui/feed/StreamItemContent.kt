/*
 * Renders one stream entry of a lazy row from an untyped item list by index, sizing it from the
 * screen width and making it clickable for that stream.
 */
package com.telrotra.live.android.mobile.ui.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

import com.telrotra.live.android.core.domain.entity.feed.Stream

internal class StreamItemContent(
    private val items: List<Any?>,
    private val screenWidth: Float,
    private val onStreamClick: (Stream) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // This cast throws if the entry at this index is not a Stream, so only indices that hold
        // streams may reach here.
        val stream = items[index] as Stream
        // The item width is 46% of screenWidth taken as dp; for example, 400 gives 184.dp, so two
        // items plus their 14.dp end padding take 396.
        StreamItem(
            stream = stream,
            itemWidth = (screenWidth * 0.46f).dp,
            modifier = Modifier
                .padding(end = 14.dp)
                .composed {
                    // The clickable modifier calls remember, so it is built inside composed to get
                    // a composable context for each element.
                    StreamItemClickableModifier(onStreamClick, stream)(this)
                },
        )
    }
}
