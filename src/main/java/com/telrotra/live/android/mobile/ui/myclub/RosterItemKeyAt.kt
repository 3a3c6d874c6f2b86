/*
 * Turns a key function that takes an index and an item into one that takes only an index, by
 * looking up items[index] and passing both on.
 */
package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection

class RosterItemKeyAt(
    private val key: (Int, PlayerSection) -> Any,
    private val items: List<PlayerSection>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
