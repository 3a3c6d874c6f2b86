/*
 * Binds one league to its click callback as a no-argument function, so each click passes that same
 * league.
 */
package com.telrotra.live.android.mobile.ui.feed

import com.telrotra.live.android.core.domain.entity.feed.League

internal class LeagueClickAction(
    private val onLeagueClick: (League) -> Unit,
    private val league: League,
) : () -> Unit {
    override fun invoke() {
        onLeagueClick(league)
    }
}
