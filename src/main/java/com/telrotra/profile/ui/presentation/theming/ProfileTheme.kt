/*
 * Wraps content in MaterialTheme with the dark liveColors palette and this module's typography, so
 * composables inside read both through MaterialTheme.
 */
package com.telrotra.profile.ui.presentation.theming

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ProfileTheme(
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colors = liveColors(),
        typography = getTypography(),
        content = content
    )
}
