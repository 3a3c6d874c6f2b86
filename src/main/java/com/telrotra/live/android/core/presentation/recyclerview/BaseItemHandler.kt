/*
 * A click callback for items, passed to each row's binding as handler.
 */
package com.telrotra.live.android.core.presentation.recyclerview

interface BaseItemHandler<T : BaseItem> {

    fun onItemClick(item: T)
}
