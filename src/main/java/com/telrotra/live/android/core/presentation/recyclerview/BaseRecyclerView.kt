/*
 * A RecyclerView that builds its own BaseRecyclerAdapter, forwards list updates to it, and reports
 * a scroll offset to a listener. initAdapter must run first. Until it does, submitList does
 * nothing and selectedPosition returns 0.
 */
package com.telrotra.live.android.core.presentation.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerView(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs), LifecycleObserver {

    var onOffsetListener: OnOffsetListener? = null

    private var xOffset = 0
    private var yOffset = 0

    fun <T : BaseItem> initAdapter(
        layoutRes: (T) -> Int,
        itemHandler: BaseItemHandler<T>? = null,
        selectedItemHandler: SelectedItemHandler? = null
    ) {
        adapter = BaseRecyclerAdapter<T>(layoutRes, itemHandler, selectedItemHandler).also {
            // With PREVENT_WHEN_EMPTY, saved scroll state is held back until the adapter has
            // items.
            it.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            // After each insertion, a linear layout manager scrolls to the first inserted
            // position.
            it.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    (layoutManager as? LinearLayoutManager)?.scrollToPosition(
                        positionStart
                    )
                }
            })
        }
    }

    /**
     * T must match the item type given to initAdapter, because this cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseItem> submitList(items: List<T>) {
        (adapter as BaseRecyclerAdapter<T>?)?.submitList(items)
    }

    fun selectedPosition(): Int = (adapter as BaseRecyclerAdapter<*>?)?.selectedPosition ?: 0

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        // Each call subtracts the old values from the running offsets, and the reported values are
        // clamped at 0. For example, offset 0 with oldY 10 gives yOffset -10, which is reported as
        // 0.
        xOffset -= (oldX)
        yOffset -= (oldY)
        onOffsetListener?.onOffsetChange(
            x = if (xOffset < 0) 0 else xOffset,
            y = if (yOffset < 0) 0 else yOffset
        )
    }

    interface OnOffsetListener {

        fun onOffsetChange(x: Int, y: Int)
    }
}
