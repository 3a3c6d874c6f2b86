/*
 * Draws one club row with a 40 dp club icon, the club name in bold size 18 text, and a checkmark
 * image that appears only when isSelected is true. The caller's modifier goes on the outer Box,
 * while the inner Row fills that width and adds its own fixed padding.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.ui.myclub.ClubIcon

@Composable
fun FavoriteClubItem(
        item: Club,
        isSelected: Boolean,
        modifier: Modifier = Modifier
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            ClubIcon(
                item, Modifier.size(40.dp)
            )
            // weight(1f) gives the name all the width left over after the icon and the checkmark,
            // so the checkmark stays at the row's end even when the name is short.
            Text(
                text = item.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 15.dp, end = 15.dp),
                style = AppTextStyle.bold(18f)
            )
            // When the club is not selected, nothing takes the checkmark's place, so the name
            // stretches into that space.
            if(isSelected) {
                Image(
                        painter = painterResource(R.drawable.ic_sub_checkmark),
                        contentDescription = ""
                )
            }
        }
    }
}
