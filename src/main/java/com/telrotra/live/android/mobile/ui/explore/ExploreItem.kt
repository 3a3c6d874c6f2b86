/*
 * Composable items for an explore list: a bold page heading, a sport-name header, and a league
 * tile showing a round icon with a caption. Each item is independent, and the caller chooses their
 * order. Only the league tile is interactive, and it reports the tapped League to the caller.
 */
package com.telrotra.live.android.mobile.ui.explore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.telrotra.live.android.core.domain.entity.explore.SportLeague
import com.telrotra.live.android.core.domain.entity.explore.SportName
import com.telrotra.live.android.core.domain.entity.feed.League
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppTextStyle

@Composable
fun ExploreTitleItem(
) {
    // The heading text comes from the R.string.leagues resource, so it follows the device locale.
    Text(stringResource(id = R.string.leagues),
        modifier = Modifier.fillMaxWidth(),
        style = AppTextStyle.bold(36f)
    )
}

@Composable
fun ExploreNameItem(
    item: SportName
) {
    // A null sport name shows as an empty string, and the 30 dp top padding spaces this header
    // below the item before it.
    Text(
        item.name ?: "",
        modifier = Modifier.fillMaxWidth().padding(top = 30.dp),
        style = AppTextStyle.bold(20f)
    )
}

@Composable
fun ExploreLeagueItem(
    item: SportLeague,
    onClick: (League) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = 12.dp, end = 12.dp)
            // clickable without a ripple indication
            .composed {
                // Wrapping in composed lets remember keep one interaction source across
                // recompositions. The callback gets only item.league, not the SportLeague wrapper.
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
                    onClick = { onClick.invoke(item.league) })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon fills the tile as a 1:1 square clipped to a circle, and Crop scales the image
        // to cover that square without distortion.
        AsyncImage(
            model = item.league.mediaIcon,
            contentDescription = "League",
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // The caption is centred under the icon, and a null league name shows as an empty string.
        Text(
            item.league.name ?: "",
            modifier = Modifier.padding(top = 10.dp),
            style = AppTextStyle.regular(12f),
            textAlign = TextAlign.Center
        )
    }
}
