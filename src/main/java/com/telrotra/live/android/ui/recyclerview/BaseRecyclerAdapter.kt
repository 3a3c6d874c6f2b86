/*
 * ListAdapter that uses each item's layout resource as its view type. onCreateViewHolder inflates
 * that layout with data binding, and each bind passes the item and the one shared handler to the
 * holder.
 */
package com.telrotra.live.android.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter

open class BaseRecyclerAdapter<T : BaseItem> constructor(
    private val itemHandler: BaseItemHandler<T>
) : ListAdapter<T, BaseViewHolder<T>>(BaseDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bind(getItem(position), itemHandler)
    }

    override fun getItemViewType(position: Int): Int {
        // A holder is reused only for items with the same layout.
        return getItem(position).layoutRes
    }
}
