/*
 * Renders one league entry of a lazy row from an untyped item list by index, padding its end and
 * making it clickable for that league.
 */
package com.telrotra.live.android.mobile.ui.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

import com.telrotra.live.android.core.domain.entity.feed.League

internal class LeagueItemContent(
    private val items: List<Any?>,
    private val onLeagueClick: (League) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // This cast throws if the entry at this index is not a League, so only indices that hold
        // leagues may reach here.
        val league = items[index] as League
        LeagueItem(
            league = league,
            modifier = Modifier
                .padding(end = 14.dp)
                .composed {
                    // The clickable modifier calls remember, so it is built inside composed, which
                    // gives it a composable context for each element.
                    LeagueItemClickableModifier(onLeagueClick, league)(this)
                },
        )
    }
}
