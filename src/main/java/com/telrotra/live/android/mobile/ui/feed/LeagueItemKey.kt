/*
 * Keys a league by its itemId, and uses an empty string when itemId is null.
 */
package com.telrotra.live.android.mobile.ui.feed

import com.telrotra.live.android.core.domain.entity.feed.League

internal object LeagueItemKey : (League) -> Any {
    override fun invoke(league: League): Any = league.itemId ?: ""
}
