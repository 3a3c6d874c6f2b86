/*
 * Composable pieces for a news list: a category heading, a post entry that switches between a
 * large featured layout and a compact thumbnail layout based on the post's featured flag, and a
 * centered "view more" action. Both post layouts put a full-width Column, clickable without a
 * ripple, inside an outer Box that takes the caller's modifier. Each stacks the title, date and a
 * 1dp divider, and loads the post image with AsyncImage, cropped to a 1.6 aspect ratio. Clicks go
 * back to the caller through lambdas, and the only state kept is a remembered interaction source.
 */
package com.telrotra.live.android.mobile.ui.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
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
import com.telrotra.live.android.core.domain.entity.news.Post
import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle

/**
 * Shows the category name in bold size 20 and has no padding of its own, so the caller's modifier
 * sets all spacing.
 */
@Composable
fun NewsCategoryItem(
    category: PostCategory,
    modifier: Modifier = Modifier
) {
    Text(
        text = category.name,
        modifier = modifier,
        style = AppTextStyle.bold(
            size = 20f
        )
    )
}


@Composable
fun NewsPostItem(
    post: Post,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both branches get the same onClick and modifier, so the caller's modifier lands on the outer
    // Box of whichever layout is chosen.
    if (post.isFeatured) {
        NewsPostFeaturedItem(post, onClick, modifier)
    } else {
        NewsPostThumbnailItem(post, onClick, modifier)
    }
}

@Composable
private fun NewsPostFeaturedItem(
    post: Post,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier stays on this Box, and the Column gets a fresh Modifier, so the click
    // area always spans the full width of the Column.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // click without ripple indication
                .composed {
                    // composed gives the modifier a composition scope, so remember keeps the same
                    // MutableInteractionSource across recompositions. A null indication drops the
                    // ripple, so a tap shows no visual feedback.
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onClick
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // aspectRatio 1.6 sizes the image from the width: a 320dp wide column gives a 200dp
            // tall box. The padding comes after it, so the 20dp top gap is taken from inside that
            // box, and the clip rounds only the image area below the gap.
            AsyncImage(
                model = post.image,
                contentDescription = "Post",
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1.6f)
                    .padding(
                        top = 20.dp
                    )
                    .clip(
                        RoundedCornerShape(4.dp)
                    ),
                contentScale = ContentScale.Crop
            )
            // The title is capped at two lines, and with the default overflow any further text is
            // cut off rather than ellipsized.
            Text(
                text = post.title,
                modifier = Modifier
                    .padding(top = 14.dp),
                maxLines = 2,
                style = AppTextStyle.bold(
                    size = 16f
                )
            )
            Text(
                text = post.date,
                modifier = Modifier
                    .padding(top = 4.dp),
                style = AppTextStyle.regular(
                    size = 12f,
                    color = AppColor.neutralDarkN300
                )
            )
            // The divider ends every post entry, with a 10dp gap above it.
            Divider(
                modifier = Modifier.padding(
                    top = 10.dp
                ),
                color = AppColor.neutralDarkN700,
                thickness = 1.dp
            )
        }
    }
}

@Composable
private fun NewsPostThumbnailItem(
    post: Post,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // click without ripple indication
                .composed {
                    // This works the same as the featured layout: there is no ripple, and the
                    // interaction source is remembered per element.
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onClick
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding comes before the height, so the row takes 70dp in total: a 10dp gap and
            // then 60dp of content. That 60dp bounds both the text column and the image.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 10.dp
                    )
                    .height(60.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) means this column is measured after the image and gets the width that
                // is left. The 20dp end padding keeps the text off the image.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(
                            end = 20.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = post.title,
                        maxLines = 2,
                        style = AppTextStyle.bold(
                            size = 14f
                        )
                    )
                    Text(
                        text = post.date,
                        modifier = Modifier.padding(
                            top = 4.dp
                        ),
                        style = AppTextStyle.regular(
                            size = 12f,
                            color = AppColor.neutralDarkN300
                        )
                    )
                }
                // The image fills the 60dp row height, and aspectRatio 1.6 makes it 96dp wide.
                AsyncImage(
                    model = post.image,
                    contentDescription = "Post",
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1.6f)
                        .clip(
                            RoundedCornerShape(4.dp)
                        ),
                    contentScale = ContentScale.Crop
                )
            }
            Divider(
                modifier = Modifier.padding(
                    top = 10.dp
                ),
                color = AppColor.neutralDarkN700,
                thickness = 1.dp
            )
        }
    }
}

/**
 * There is no modifier parameter, so the caller cannot change this item's layout.
 */
@Composable
fun NewsExpandItem(
    onClick: () -> Unit
) {
    // This plain clickable keeps the default ripple, unlike the post items. The text is centered
    // across the full width, with 10dp above it.
    Text(
        text = stringResource(id = R.string.view_more),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 10.dp
            )
            .clickable {
                onClick()
            },
        style = AppTextStyle.bold(
            size = 14f
        ),
        textAlign = TextAlign.Center
    )
}
