/*
 * Feed category list item that picks a featured or a regular layout from isFeatured and reports
 * content changes when its name, featured flag or streams differ.
 */
package com.telrotra.live.android.domain.entity.feed

import com.telrotra.live.android.R
import com.telrotra.live.android.ui.recyclerview.BaseItem

class Category(
    val id: String? = null,
    val name: String? = null,
    val isFeatured: Boolean = false,
    val streams: List<Stream> = emptyList()
) : BaseItem {

    override val itemId = id

    override val layoutRes =
        if (isFeatured) R.layout.item_feed_featured else R.layout.item_feed_category

    override fun isSameAs(other: BaseItem): Boolean {
        return super.isSameAs(other)
    }

    override fun isContentSameAs(other: BaseItem): Boolean {
        return if (other is Category) {
            // Comparing the stream lists calls Stream.equals on each element, and that ignores id,
            // so streams that differ only by id do not count as a change.
            other.name == name &&
                other.isFeatured == isFeatured &&
                other.streams == streams
        } else {
            false
        }
    }
}
