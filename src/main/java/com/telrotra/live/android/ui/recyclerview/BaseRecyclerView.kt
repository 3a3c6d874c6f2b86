/*
 * RecyclerView that installs a BaseRecyclerAdapter for a handler and feeds it lists. initAdapter
 * must run before submitList. After that, each insertion scrolls a LinearLayoutManager to the
 * first inserted position.
 */
package com.telrotra.live.android.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerView constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs), LifecycleObserver {

    inline fun <reified T : BaseItem> initAdapter(handler: BaseItemHandler<T>) {
        setAdapter(BaseRecyclerAdapter(handler))
        adapter?.apply {
            registerAdapterDataObserver(object : AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // The layout manager is read at each insertion, so one set after initAdapter
                    // is still used.
                    val recyclerViewLayoutManager = layoutManager
                    if (recyclerViewLayoutManager is LinearLayoutManager) {
                        recyclerViewLayoutManager.scrollToPosition(positionStart)
                    }
                }
            })
        }
    }

    /**
     * This cast fails if initAdapter has not set an adapter.
     */
    inline fun <reified T : BaseItem> submitList(items: List<T>) {
        (adapter as BaseRecyclerAdapter<T>).submitList(items)
    }
}
