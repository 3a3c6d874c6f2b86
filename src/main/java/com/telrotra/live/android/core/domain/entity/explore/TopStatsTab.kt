/*
 * Two stats tabs, each with a position index and a string resource title.
 */
package com.telrotra.live.android.core.domain.entity.explore

import com.telrotra.live.android.core.R

enum class TopStatsTab(val index: Int, val title: Int) {
    SCORERS(0, R.string.top_scorers),
    ASSISTS(1, R.string.top_assists)
}
