/*
 * Turns an item-based key function into an index-based one over the given list.
 */
package com.telrotra.live.android.mobile.ui.feed

internal class LeagueIndexedKey(
    private val key: (Any?) -> (Any),
    private val items: List<Any?>,
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
