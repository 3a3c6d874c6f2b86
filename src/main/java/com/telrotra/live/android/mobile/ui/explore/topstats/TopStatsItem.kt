/*
 * Draws one row of a ranked player list: a one-based rank, the player's round photo and name on
 * the left, and the player's stats text and club icon on the right. The left group takes whatever
 * width the right group leaves, so the right group keeps its natural size and long names are cut
 * short instead.
 */
package com.telrotra.live.android.mobile.ui.explore.topstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.telrotra.live.android.core.domain.entity.myclub.Player
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.ui.myclub.ClubIcon

/**
 * index is zero-based and shown plus one, so index 0 displays as 1. labelSize is the width of the
 * rank, stats and club slots, so giving every row the same value keeps those columns aligned.
 */
@Composable
fun TopStatsPlayerItem(
    index: Int,
    item: Player,
    labelSize: Dp,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes only on this Box; the inner Row fills its width at a fixed 48 dp
    // height.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xff131313),
                    RoundedCornerShape(4.dp)
                )
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets this group take the space left after the trailing Row is measured at
            // its own width.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.width(labelSize), contentAlignment = Alignment.TopStart) {
                    Text(
                        (index + 1).toString(),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTextStyle.bold(14f)
                    )
                }

                // Padding comes before size, so the 6 dp gap sits outside the 28 dp circle that
                // clip cuts.
                AsyncImage(item.photo, modifier = Modifier
                    .padding(start = 6.dp)
                    .size(28.dp)
                    .clip(CircleShape), contentDescription = "")

                // The name is limited to one line ending in an ellipsis, so a long name never
                // pushes the rank or photo aside.
                Text(
                    item.name, modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .weight(1f), style = AppTextStyle.regular(14f), overflow = TextOverflow.Ellipsis, maxLines = 1)
            }

            Row(
                modifier = Modifier.padding(end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The stats text and club icon each sit centered in a labelSize-wide box, so
                // values of different lengths line up across rows.
                Box(modifier = Modifier.width(labelSize), contentAlignment = Alignment.TopStart) {
                    Text(
                        item.stats, modifier = Modifier.align(Alignment.Center), style = AppTextStyle.bold(14f)
                    )
                }

                Box(modifier = Modifier.width(labelSize), contentAlignment = Alignment.TopStart) {
                    ClubIcon(item, modifier = Modifier
                        .size(18.dp)
                        .align(Alignment.Center))
                }
            }
        }
    }
}
