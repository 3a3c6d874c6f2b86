/*
 * Builds a modifier that makes a stream item clickable and hands the stream to the callback
 * through StreamClickAction.
 */
package com.telrotra.live.android.mobile.ui.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telrotra.live.android.core.domain.entity.feed.Stream

internal class StreamItemClickableModifier(
    private val onStreamClick: (Stream) -> Unit,
    private val stream: Stream,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembering the interaction source keeps one instance across recompositions of this call
        // site.
        val interactionSource = remember { MutableInteractionSource() }
        // Passing indication = null means a press shows no ripple or other visual feedback.
        return modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = StreamClickAction(onStreamClick, stream),
            )
    }
}
