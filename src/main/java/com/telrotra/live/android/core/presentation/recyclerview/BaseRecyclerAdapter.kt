/*
 * A ListAdapter that inflates one data-binding layout per item, chooses that layout with
 * layoutRes, and tracks a single selected row. Each bind passes the item, the click handler, a
 * select callback and the row's selected flag to BaseViewHolder.
 */
package com.telrotra.live.android.core.presentation.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerAdapter<T : BaseItem>(
    private val layoutRes: (T) -> Int,
    private val itemHandler: BaseItemHandler<T>? = null,
    private val selectedItemHandler: SelectedItemHandler? = null
) : ListAdapter<T, BaseViewHolder<T>>(BaseDiffUtil()) {

    /**
     * This starts at 0, so the first row is treated as selected before any user choice.
     */
    var selectedPosition = 0
        private set

    /**
     * viewType is the layout resource returned by getItemViewType, so it is inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        )

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = getItem(position)
        holder.bind(item, itemHandler, object : SelectItemHandler {
            override fun onItemSelect() {
                // The old and new rows are both rebound with a Unit payload, so each redraws its
                // isSelected state. For example, moving the selection from 2 to 5 changes rows 2
                // and 5, and then the listener receives 5.
                notifyItemChanged(selectedPosition, Unit)
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(selectedPosition, Unit)
                selectedItemHandler?.onItemSelected(selectedPosition)
            }
        }, selectedPosition == holder.bindingAdapterPosition)
    }

    // The layout resource of each item is used as its view type
    override fun getItemViewType(position: Int): Int =
        if (position == RecyclerView.NO_POSITION) RecyclerView.NO_ID.toInt() else layoutRes(getItem(position))
}
