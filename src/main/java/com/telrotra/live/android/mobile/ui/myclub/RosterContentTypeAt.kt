package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection

class RosterContentTypeAt(
    private val items: List<PlayerSection>,
) : (Int) -> Any? {
    // All items share the default (null) content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list, though the result is ignored.
        items[index]
        return null
    }
}
