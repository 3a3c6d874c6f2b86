/*
 * Draws one leaderboard row for a LeaderboardTeam as a 48dp dark, rounded bar. The left part shows
 * rank, club icon, status image and team name. The right part shows wins, draws, lose and points.
 * Every number cell is a box exactly labelSize wide, so rows that pass the same labelSize line up
 * as columns.
 */
package com.telrotra.live.android.mobile.ui.explore.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.leaderboard.LeaderboardTeam
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.ui.myclub.ClubIcon

@Composable
fun LeaderboardItem(item: LeaderboardTeam, labelSize: Dp, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF131313), RoundedCornerShape(4.dp))
            .height(48.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighted, so this part gets whatever width the unweighted stats row leaves. The
            // name's own weight then gives it the rest after rank, icon and status, so a long name
            // is cut with an ellipsis instead of pushing the stats off screen.
            Row(modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
                verticalAlignment = Alignment.CenterVertically) {
                LeaderboardItemRank(item.rank, labelSize)
                ClubIcon(item, modifier = Modifier
                    .size(24.dp)
                    .padding(start = 4.dp))
                Image(painterResource(item.statusRes),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 10.dp))
                Text(item.name,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .weight(1f),
                    style = AppTextStyle.regular(14f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis)
            }
            // Not weighted, so it measures at its natural width: four labelSize cells plus 8dp end
            // padding. For example, labelSize 32dp gives 4 × 32 + 8 = 136dp.
            Row(modifier = Modifier.padding(end = 8.dp),
                verticalAlignment = Alignment.Top) {
                // Order here must match wins, draws, lose, then points for the columns to read
                // correctly.
                LeaderboardItemGames(item.wins, labelSize)
                LeaderboardItemGames(item.draws, labelSize)
                LeaderboardItemGames(item.lose, labelSize)
                LeaderboardItemPoints(item.points, labelSize)
            }
        }
    }
}

@Composable
private fun LeaderboardItemRank(text: String, labelSize: Dp) {
    Box(modifier = Modifier.width(labelSize)) {
        Text(text, modifier = Modifier.align(Alignment.Center), style = AppTextStyle.bold(16f))
    }
}

@Composable
private fun LeaderboardItemGames(text: String, labelSize: Dp) {
    Box(modifier = Modifier.width(labelSize)) {
        Text(text,
            modifier = Modifier.align(Alignment.Center),
            style = AppTextStyle.regular(14f))
    }
}

@Composable
private fun LeaderboardItemPoints(text: String, labelSize: Dp) {
    Box(modifier = Modifier.width(labelSize)) {
        Text(text, modifier = Modifier.align(Alignment.Center), style = AppTextStyle.bold(14f))
    }
}
