/*
 * Adapts an item-based content-type function to a list index by looking up the entry at that index
 * first.
 */
package com.telrotra.live.android.mobile.ui.feed

internal class StreamIndexedContentType(
    private val contentType: (Any?) -> (Any?),
    private val items: List<Any?>,
) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
