/*
 * Keys each roster entry by its itemId, with an empty-string fallback; the index is unused.
 */
package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection

object MyClubRosterKey : (Int, PlayerSection)-> Any {
    override fun invoke(index: Int, item: PlayerSection) = item.itemId ?: ""
}
