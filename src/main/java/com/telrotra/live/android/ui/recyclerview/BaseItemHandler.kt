/*
 * Click callback, set as a binding variable on each bound item view.
 */
package com.telrotra.live.android.ui.recyclerview

interface BaseItemHandler<T: BaseItem> {
    fun onItemClick(item: T)
}
