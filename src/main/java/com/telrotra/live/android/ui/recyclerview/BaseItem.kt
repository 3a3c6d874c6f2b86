/*
 * List item contract: identity by itemId, content equality by equals, layout by layoutRes.
 */
package com.telrotra.live.android.ui.recyclerview

interface BaseItem {

    val itemId: String?

    val layoutRes: Int

    fun isSameAs(other: BaseItem): Boolean = this.itemId == other.itemId

    fun isContentSameAs(other: BaseItem): Boolean = this == other
}
