/*
 * Items match by itemId and count as unchanged by equals.
 */
package com.telrotra.live.android.core.presentation.recyclerview

interface BaseItem {

    val itemId: String

    fun isSameAs(other: BaseItem): Boolean = itemId == other.itemId

    fun isContentSameAs(other: BaseItem): Boolean = this == other
}
