/*
 * Makes an element clickable with no ripple or press indication. The interaction source is
 * remembered inside composed, so each use site keeps one instance across recompositions.
 */
package com.telrotra.live.android.mobile.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.clickablePlain(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}
