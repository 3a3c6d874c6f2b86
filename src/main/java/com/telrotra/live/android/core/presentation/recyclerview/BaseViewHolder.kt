/*
 * Holds one data-binding row and pushes the item, the handlers and the selection flag into the
 * layout's variables.
 */
package com.telrotra.live.android.core.presentation.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T : BaseItem>(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(
        item: BaseItem,
        itemHandler: BaseItemHandler<T>?,
        selectItemHandler: SelectItemHandler,
        isSelected: Boolean
    ) {
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.handler, itemHandler)
        binding.setVariable(BR.selectItemHandler, selectItemHandler)
        binding.setVariable(BR.isSelected, isSelected)
        // The bindings are applied now rather than on the next frame, so the row is current before
        // RecyclerView measures it.
        binding.executePendingBindings()
    }
}
