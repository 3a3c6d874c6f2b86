/*
 * Wraps one data-binding view and fills its item and handler variables on each bind.
 */
package com.telrotra.live.android.ui.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T : BaseItem> constructor(
    private val binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: BaseItem,
        itemHandler: BaseItemHandler<T>
    ) {
        // data binding variable ids for the item and its handler
        binding.setVariable(2, item)
        binding.setVariable(1, itemHandler)
        // Applies bindings now, not on the next frame, so a recycled view shows its new item at
        // once.
        binding.executePendingBindings()
    }
}
