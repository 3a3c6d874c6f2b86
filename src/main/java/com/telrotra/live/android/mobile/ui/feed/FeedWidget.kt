/*
 * Draws two small overlay badges for a feed stream: a rounded pill showing a live indicator or the
 * scheduled start time, and a lock icon. Each composable emits nothing when its condition fails,
 * so callers can place both unconditionally. StreamTime also reports whether it is shown through a
 * callback, which lets the caller adjust the surrounding layout. The height parameter sets the
 * pill's height in one and the icon's side length in the other.
 */
package com.telrotra.live.android.mobile.ui.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle

@Composable
fun StreamTime(stream: Stream, modifier: Modifier = Modifier, height: Dp = 20.dp, visibility: (Boolean) -> Unit = {}) {
    // Shown for live streams or streams with a scheduled start; the caller is told either way
    val visible = stream.live || stream.startTime != null
    // This runs during composition, so the callback fires on every recomposition, not only when
    // visibility changes.
    visibility(visible)

    if (visible)
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {

        // Padding comes after background, so the 8dp insets fall inside the rounded pill.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(color = AppColor.white90, shape = RoundedCornerShape(16.dp))
                .padding(start = 8.dp, end = 8.dp)
                .height(height)
        ) {
            if (stream.live) {
                Image(
                    painter = painterResource(id = R.drawable.ic_live_indicator),
                    contentDescription = "Live",
                    modifier = Modifier.padding(end = 5.dp)
                )
            }

            // Live takes priority even when startTime is set; otherwise startTime is non-null
            // here, because visibility required it.
            val text = if (stream.live) stringResource(id = R.string.live) else stream.startTime ?: ""

            Text(
                text = text,
                style = AppTextStyle.medium(size = 12f, color = AppColor.black)
            )
        }
    }
}


@Composable
fun StreamLocked(stream: Stream, modifier: Modifier = Modifier, height: Dp = 20.dp) {

    // When unlocked, nothing is composed and the passed modifier is not applied.
    if (stream.isLocked)
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
            // With aspectRatio(1f), the icon's width equals its height, and FillBounds stretches
            // the drawable into that square.
            Image(
                painter = painterResource(id = R.drawable.ic_lock),
                contentDescription = "Locked",
                modifier = Modifier
                    .height(height)
                    .aspectRatio(1f),
                contentScale = ContentScale.FillBounds
            )
    }
}
