/*
 * Renders the support menu from a SupportContract.State. SupportScreenContent picks the layout for
 * the state, and for Init, DrawScreen draws one clickable row per SupportOption in declaration
 * order. A tap passes that row's option to onSupportOptionClick and leaves the resulting action to
 * the caller. The composables here keep no state of their own.
 */
package com.telrotra.profile.ui.presentation.screens.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrotra.profile.module.R
import com.telrotra.profile.ui.presentation.theming.dividerColor
import com.telrotra.profile.ui.viewModels.support.SupportContract

@Composable
fun SupportScreenContent(
    state: SupportContract.State,
    onSupportOptionClick: (SupportOption) -> Unit,
) {
    // The state picks the layout, and Init is the state that shows the full option list.
    when(state) {
        is SupportContract.State.Init -> DrawScreen(onSupportOptionClick)
    }
}

@Composable
private fun DrawScreen(onSupportOptionClick: (SupportOption) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // values() returns the constants in declaration order, so reordering SupportOption
        // reorders the rows. Every row, including the last, is followed by a divider.
        SupportOption.values().forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth().wrapContentHeight()
                    .clickable {
                        // Here it is the SupportOption captured for the current row, so each row
                        // reports its own option.
                        onSupportOptionClick.invoke(it)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The start padding of 24dp matches the divider's start inset, so the icons line
                // up with the dividers.
                Image(
                    painter = painterResource(it.imageRes),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, bottom = 16.dp)
                )
                // weight(1f) makes the label take all the width left after the two icons, which
                // pushes the arrow to the right edge.
                Text(
                    text = stringResource(it.textRes),
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1f).padding(start = 12.dp, top = 16.dp, bottom = 16.dp),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.body1
                )
                // The trailing arrow is tinted with the primary color so it matches the label
                // text.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
                    colorFilter = ColorFilter.tint(color = MaterialTheme.colors.primary)
                )
            }
            // The divider is inset 24dp on both sides, matching the outer padding of the row's
            // icons.
            Divider(modifier = Modifier.padding(start = 24.dp, end = 24.dp), color = dividerColor, thickness = 0.5f.dp)
        }
    }
}
