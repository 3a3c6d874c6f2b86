/*
 * Draws the roster rows for a club screen: a position header and a player row.
 * RosterPlayerPositionItem shows a section label, using the position's string resource when it has
 * one and its raw text otherwise. RosterPlayerItem lays out a fixed-height dark row with rounded
 * corners, holding the player's photo loaded asynchronously, the name across the remaining width
 * and the player's number at the end. Both wrap their content in a Box, so the caller's modifier
 * decides where the row is placed.
 */
package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telrotra.live.android.core.domain.entity.myclub.Player
import com.telrotra.live.android.core.domain.entity.myclub.PlayerPosition
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle

@Composable
fun RosterPlayerPositionItem(item: PlayerPosition, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Prefer the localized position label, fall back to the raw position text
        val positionRes = item.positionRes
        val position = if (positionRes != null)
            stringResource(id = positionRes)
        else
            item.position
        Text(
            text = position,
            style = AppTextStyle.bold(
                12f,
                AppColor.neutralDarkN500
            )
        )
    }
}

@Composable
fun RosterPlayerItem(item: Player, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The 48dp height with vertical centering keeps the photo, name and number on one line,
        // and the background is drawn in a 4dp rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Color(0xFF131313), RoundedCornerShape(4.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads the photo from item.photo and clips it to a 30dp circle; padding comes
            // before size, so the 15dp inset lies outside the circle.
            AsyncImage(
                model = item.photo, contentDescription = "", modifier = Modifier
                    .padding(start = 15.dp)
                    .size(30.dp)
                    .clip(
                        CircleShape
                    )
            )
            // weight(1f) gives the name all the width the photo and number leave, so a long name
            // is cut to one line with an ellipsis instead of pushing the number off the row.
            Text(
                item.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 15.dp, end = 15.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyle.regular(14f)
            )
            Text(
                item.number,
                modifier = Modifier.padding(end = 15.dp),
                style = AppTextStyle.bold(14f)
            )
        }
    }
}
