package com.telrotra.live.android.mobile.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle

/**
 * Toolbar of the application
 *
 * @param modifier modifier for the toolbar
 * @param navigationIcon the optional navigation icon located on the start
 * @param navigationIconColor the optional navigation icon tint
 * @param onNavigationIcon callback when the navigation icon is tapped
 * @param actionIcon the optional action icon located on the end
 * @param actionIconColor the optional action icon tint
 * @param onActionIcon callback when the action icon is tapped
 * @param title the optional title of the toolbar
 * @param titleColor the optional color of the title
 * @param titleImageStart the optional image on the start of the text
 * @param titleImageEnd the optional image on the end of the text
 * @param onTitleClick callback when the title is clicked
 * @param color toolbar background color
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = null,
    navigationIconColor: Color = AppColor.white,
    onNavigationIcon: () -> Unit = {},
    actionIcon: Painter? = null,
    actionIconColor: Color = AppColor.white,
    onActionIcon: () -> Unit = {},
    title: String? = null,
    titleColor: Color = AppColor.white,
    titleImageStart: @Composable () -> Unit = {},
    titleImageEnd: @Composable () -> Unit = {},
    onTitleClick: () -> Unit = {},
    color: Color = Color.Transparent,
) {
    // Container color defaults to transparent, so the toolbar shows whatever is drawn behind it.
    CenterAlignedTopAppBar(
        title = {
            Row(
                // Clickable without a ripple indication
                modifier = Modifier
                    .composed {
                        // The interaction source is remembered inside composed so each use of the
                        // modifier keeps its own instance across recompositions. Indication null
                        // drops the ripple, and the whole row, images included, takes the tap.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onTitleClick
                        )
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Start and end images sit inside the same clickable row, centred vertically with
                // the text.
                titleImageStart()
                // A null title renders as empty text, so the row is still laid out and any title
                // images stay clickable.
                Text(
                    text = title ?: "",
                    color = titleColor,
                    style = AppTextStyle.bold(16f)
                )
                titleImageEnd()
            }
        },
        modifier = modifier,
        navigationIcon = {
            navigationIcon?.let { icon ->
                IconButton(onClick = onNavigationIcon) {
                    // Only composed when a navigation painter is given; otherwise the navigation
                    // slot stays empty.
                    Icon(
                        painter = icon,
                        contentDescription = "",
                        tint = navigationIconColor
                    )
                }
            }
        },
        actions = {
            actionIcon?.let { icon ->
                IconButton(onClick = onActionIcon) {
                    // Only composed when an action painter is given; otherwise no action is shown.
                    Icon(
                        painter = icon,
                        contentDescription = "",
                        tint = actionIconColor
                    )
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = color)
    )
}

@Preview
@Composable
fun ToolbarPreview() {
    // A black background keeps the default white tints and title visible in the preview.
    Toolbar(
        navigationIcon = painterResource(id = R.drawable.ic_back_white),
        actionIcon = painterResource(id = R.drawable.ic_leaderboard),
        title = "Serie B",
        color = AppColor.black
    )
}
