/*
 * Builds the Compose pieces of a feed screen: a placeholder for when live is not available,
 * category rows of league avatars or stream cards, and a full-width pager of featured streams.
 * Click callbacks come from the caller and are attached to each child through clickable modifiers
 * that have no ripple indication. Only a row whose isFirst flag is set draws the Toolbar above its
 * title. Stream card widths come from the screen width the caller passes in, and StreamTime and
 * StreamLocked are drawn over the images.
 */
package com.telrotra.live.android.mobile.ui.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.telrotra.live.android.core.domain.entity.feed.Category
import com.telrotra.live.android.core.domain.entity.feed.League
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.widget.Toolbar

/**
 * Stacks the toolbar, an illustration and centred info text from the top, and applies the caller's
 * modifier to the outer column.
 */
@Composable
fun LiveNotActiveItem(modifier: Modifier = Modifier) {
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // statusBarsPadding pushes the toolbar below the system status bar, so the placeholder can
        // be drawn edge to edge.
        Toolbar(modifier = Modifier.statusBarsPadding())
        Image(painterResource(id = R.drawable.ic_telrotra_live_unavailable), contentDescription = "",
                modifier = Modifier.padding(top = 10.dp))
        Text(text = stringResource(id = R.string.telrotra_live_availability_info),
                modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 25.dp),
                style = AppTextStyle.regular(14f), textAlign = TextAlign.Center)
    }
}

@Composable
fun LiveNotActiveItemPreview() {
    LiveNotActiveItem()
}

/**
 * The width is fixed at 72dp, so the icon fills that width and aspectRatio(1f) makes it a 72x72dp
 * square clipped to a circle. Long league names wrap to at most two lines.
 */
@Composable
fun LeagueItem(league: League, modifier: Modifier = Modifier) {
    Column(
            modifier = modifier.width(72.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(model = league.mediaIcon,
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(CircleShape))
        Text(text = league.name,
                modifier = Modifier.padding(top = 10.dp),
                style = AppTextStyle.regular(12f),
                textAlign = TextAlign.Center, maxLines = 2)
    }
}

/**
 * isFirst defaults to true here, while CategoryItem defaults it to false, so a caller that leaves
 * it out gets a toolbar only on league rows.
 */
@Composable
fun CategoryLeagueItem(item: Category, onLeagueClick: (League) -> Unit, modifier: Modifier = Modifier,
                       isFirst: Boolean = true) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        if (isFirst) {
            Toolbar(modifier = Modifier.statusBarsPadding())
        }

        Text(text = item.name, modifier = Modifier.padding(start = 24.dp, end = 24.dp), style = AppTextStyle.bold(20f))
        LazyRow(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
                contentPadding = PaddingValues(start = 24.dp, end = 10.dp)) {
            // Keys are league.itemId, and a LazyRow does not allow two items with the same key.
            // Each league gets its own remembered interaction source inside the item lambda, and
            // indication = null removes the ripple, so a tap only forwards that league to
            // onLeagueClick.
            items(
                    items = item.leagues,
                    key = { league -> league.itemId }
            ) { league ->
                LeagueItem(league, Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
                        onClick = { onLeagueClick.invoke(league) }))
            }
        }
    }
}

/**
 * The outer Box takes the caller's modifier (the clickable one in CategoryItem), while the inner
 * column is fixed to itemWidth. The thumbnail's 1.6 ratio gives a height of itemWidth / 1.6; for
 * example, 312dp wide gives 195dp tall.
 */
@Composable
fun StreamItem(stream: Stream, itemWidth: Dp, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Column(modifier = Modifier.width(itemWidth), horizontalAlignment = Alignment.Start) {
            Box {
                AsyncImage(model = stream.mediaThumbnail,
                        contentDescription = stream.name,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.6f)
                                .clip(RoundedCornerShape(4.dp)))
                // The time badge sits at the bottom-left of the thumbnail and the lock badge at
                // the bottom-right, both 11dp above the image's bottom edge.
                StreamTime(stream = stream, modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp, bottom = 11.dp))
                StreamLocked(stream = stream, modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 8.dp, bottom = 11.dp))
            }
            Text(text = stream.name, modifier = Modifier.padding(top = 8.dp), style = AppTextStyle.bold(14f))
            Text(text = stream.description, style = AppTextStyle.regular(12f, color = AppColor.neutralDarkN300))
        }
    }
}

/**
 * Works like CategoryLeagueItem but shows stream cards. Each card is screenWidth - 48dp wide; on a
 * 360dp screen that is 312dp. With the 24dp start padding, the first card spans 24 to 336dp, and
 * no spacing is set between items, so the next card starts right after it.
 */
@Composable
fun CategoryItem(item: Category, screenWidth: Dp, onStreamClick: (Stream) -> Unit, modifier: Modifier = Modifier,
                 isFirst: Boolean = false) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        if (isFirst) {
            Toolbar(modifier = Modifier.statusBarsPadding())
        }

        Text(text = item.name, modifier = Modifier.padding(start = 24.dp, end = 24.dp), style = AppTextStyle.bold(20f))
        LazyRow(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
                contentPadding = PaddingValues(start = 24.dp, end = 10.dp)) {
            // Streams are keyed by itemId, so within one category each stream's itemId must be
            // unique.
            items(
                    items = item.streams,
                    key = { stream -> stream.itemId }
            ) { stream ->
                StreamItem(stream, screenWidth - 48.dp, Modifier.clickable(interactionSource =
                remember { MutableInteractionSource() }, indication = null,
                        onClick = { onStreamClick.invoke(stream) }))
            }
        }
    }
}

/**
 * Shows one full-width pager page per stream, with a dot indicator overlaid at the bottom centre.
 * Both use the same state, so the active dot follows the page being shown. An empty stream list
 * gives a pager with zero pages.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CategoryFeaturedItem(item: Category, onStreamClick: (Stream) -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        val state = rememberPagerState()

        // The key lambda maps a page index to that stream's itemId, which ties each page's
        // composition to the stream rather than to its position.
        HorizontalPager(
                count = item.streams.size,
                state = state,
                itemSpacing = 8.dp,
                key = { page -> item.streams[page].itemId },
        ) { page ->
            StreamFeaturedItem(item.streams[page], onStreamClick, Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.7f))
        }
        HorizontalPagerIndicator(
                pagerState = state,
                modifier = Modifier
                        .padding(bottom = 15.dp)
                        .align(Alignment.BottomCenter),
                activeColor = AppColor.accentLive,
                inactiveColor = AppColor.neutralDarkN300,
                spacing = 10.dp
        )
    }
}

/**
 * Fills the page with the featured image, a dark gradient at the bottom, and the centred title,
 * description and badges, plus a play button when the stream can be played.
 */
@Composable
private fun StreamFeaturedItem(stream: Stream, onStreamClick: (Stream) -> Unit, modifier: Modifier = Modifier) {
    // A stream counts as playable only when it is not locked and isPlayable is set. This one flag
    // controls both the card tap and whether the play button is shown.
    val canPlayStream = !stream.isLocked && stream.isPlayable
    // composed lets remember be called inside the modifier chain. A tap anywhere on the card does
    // nothing unless canPlayStream is true.
    Box(modifier = modifier.composed {
        clickable(interactionSource =
        remember { MutableInteractionSource() }, indication = null,
                onClick = { if (canPlayStream) onStreamClick.invoke(stream) })
    }) {
        AsyncImage(model = stream.mediaFeatured,
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize())
        // The page is width / 0.7 tall and this gradient is width / 1.4 tall, so it covers the
        // bottom half of the page. It fades from transparent to black behind the text.
        Box(modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.4f)
                .background(Brush.verticalGradient(listOf(Color.Transparent, AppColor.black)))
                .align(Alignment.BottomCenter))
        Column(modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 48.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = stream.name, style = AppTextStyle.bold(32f), textAlign = TextAlign.Center)
            Text(text = stream.description, modifier = Modifier.padding(top = 5.dp), style = AppTextStyle.regular(16f),
                    textAlign = TextAlign.Center)
            Row(modifier = Modifier.padding(top = 13.dp).height(25.dp),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // StreamTime reports through its visibility callback, and the value stored in
                // locked decides whether StreamLocked gets 12dp of start padding to separate it
                // from the time badge. It starts as false, so the first frame has no gap until the
                // callback sets it to true and triggers a recomposition.
                val locked = remember { mutableStateOf(false) }
                StreamTime(stream, height = 25.dp, visibility = { locked.value = it })
                StreamLocked(stream, modifier = Modifier.padding(start = if (locked.value) 12.dp else 0.dp),
                        height = 25.dp)
            }
        }
        // The 80dp play circle is drawn only when the stream is playable. Its click handler calls
        // onStreamClick without checking again, because the button does not exist otherwise.
        if (canPlayStream) {
            Box(modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.Center)
                    .background(AppColor.white50, CircleShape)
                    .composed {
                        clickable(interactionSource =
                        remember { MutableInteractionSource() }, indication = null,
                                onClick = { onStreamClick.invoke(stream) })
                    }) {
                Image(painterResource(id = R.drawable.ic_play), contentDescription = "",
                        modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
