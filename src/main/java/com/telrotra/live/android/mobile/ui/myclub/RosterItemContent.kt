/*
 * Draws one roster row in a lazy list from the item at the given index. A PlayerPosition is drawn
 * with RosterPlayerPositionItem and a Player with RosterPlayerItem, each with its own padding.
 */
package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telrotra.live.android.core.domain.entity.myclub.Player
import com.telrotra.live.android.core.domain.entity.myclub.PlayerPosition
import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection

@Composable
fun LazyItemScope.RosterItemContent(
    items: List<PlayerSection>,
    index: Int,
) {
    // items[index] throws if the index is out of range. Position rows get 18dp of top padding
    // except at index 0, which gets 0dp so the list starts flush; for example, index 0 gives 0dp
    // and index 5 gives 18dp. Player rows always get 4dp on top.
    when (val item = items[index]) {
        is PlayerPosition -> RosterPlayerPositionItem(
            item = item,
            modifier = Modifier.padding(
                top = if (index == 0) 0.dp else 18.dp,
                bottom = 4.dp,
            ),
        )

        is Player -> RosterPlayerItem(
            item = item,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}
