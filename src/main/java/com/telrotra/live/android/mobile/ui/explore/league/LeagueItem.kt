/*
 * Renders three row types for a league explore list: a header with artwork, an optional video and
 * an overlaid title block, a plain league name label, and a stream card with a thumbnail, corner
 * badges, name and description. Each composable takes its data item plus a caller modifier, which
 * it applies only to its outer container, so spacing and list placement stay with the caller. Only
 * the header takes an ExoPlayer, and it draws video just when the league is ESC and a player is
 * passed; otherwise it shows a still image.
 */
package com.telrotra.live.android.mobile.ui.explore.league

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.android.exoplayer2.ExoPlayer
import com.telrotra.live.android.core.domain.entity.explore.LeagueHeader
import com.telrotra.live.android.core.domain.entity.explore.LeagueName
import com.telrotra.live.android.core.domain.entity.explore.LeagueStream
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.ui.feed.StreamLocked
import com.telrotra.live.android.mobile.ui.feed.StreamTime
import com.telrotra.live.android.mobile.widget.AppVideoPlayer

@Composable
fun LeagueHeaderItem(
    item: LeagueHeader,
    player: ExoPlayer?,
    modifier: Modifier = Modifier
) {
    val league = item.league
    Box(modifier = modifier) {
        // Box draws its children in order, so this image sits underneath the video and the
        // gradient. ESC leagues use escImage instead of mediaThumbnail, so the image still shows
        // while no player is available.
        AsyncImage(
            model = if (league.isESC) league.escImage else league.mediaThumbnail,
            contentDescription = "League Header",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7f),
            contentScale = ContentScale.Crop
        )
        // Both checks must hold for video to appear. For example, an ESC league with a null player
        // shows only escImage, and a non-ESC league never plays video even with a player. The 1.7
        // aspect ratio matches the image so the video covers it exactly.
        if (league.isESC && player != null) {
            AppVideoPlayer(
                exoPlayer = player,
                url = league.escVideo,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
            )
        }
        // This overlay has no fixed height, so it is as tall as the text column plus its 24dp
        // padding. It is pinned to the bottom of the artwork and fades from transparent to black,
        // which puts the text on a dark backdrop.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            AppColor.black
                        )
                    )
                )
                .align(Alignment.BottomCenter)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(24.dp)
            ) {
                // The name is capped at one line and the description at four, which limits how
                // tall the overlay can grow.
                Text(
                    text = league.name,
                    style = AppTextStyle.bold(32f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = league.description,
                    style = AppTextStyle.regular(12f),
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(
                        top = 10.dp
                    )
                )
            }
        }
    }
}

@Composable
fun LeagueNameItem(
    item: LeagueName,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        Text(
            text = item.name,
            style = AppTextStyle.bold(20f)
        )
    }
}

@Composable
fun LeagueStreamItem(
    item: LeagueStream,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Box stacks the badges over the thumbnail. Both use an 11dp bottom inset so they line up
        // on one row, with an 8dp inset from their own side.
        Box {
            AsyncImage(
                model = item.stream.mediaThumbnail,
                contentDescription = item.stream.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.6f)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop
            )
            StreamTime(
                stream = item.stream,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = 8.dp,
                        bottom = 11.dp
                    )
            )
            StreamLocked(
                stream = item.stream,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = 8.dp,
                        bottom = 11.dp
                    )
            )
        }
        // The name has no maxLines, so a long stream name wraps and makes the card taller.
        Text(
            text = item.stream.name,
            style = AppTextStyle.bold(14f),
            modifier = Modifier.padding(
                top = 8.dp
            )
        )
        // The neutral colour and smaller regular style set the description below the bold name.
        Text(
            text = item.stream.description,
            style = AppTextStyle.regular(12f, AppColor.neutralDarkN300)
        )
    }
}
