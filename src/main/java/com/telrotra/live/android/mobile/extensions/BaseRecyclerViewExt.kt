/*
 * Extensions for the shared recycler view. They set up the adapter with the app's item layout,
 * scroll so a target sits toward the middle, and briefly pulse an item's scale.
 */
package com.telrotra.live.android.mobile.extensions

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem
import com.telrotra.live.android.core.presentation.recyclerview.BaseItemHandler
import com.telrotra.live.android.core.presentation.recyclerview.BaseRecyclerView
import com.telrotra.live.android.core.presentation.recyclerview.SelectedItemHandler
import com.telrotra.live.android.mobile.helpers.recyclerview.RecyclerViewHelper

/**
 * Takes the item layout from RecyclerViewHelper, so callers pass only the optional handlers.
 */
fun <T : BaseItem> BaseRecyclerView.initAdapter(
    handler: BaseItemHandler<T>? = null,
    selectedItemHandler: SelectedItemHandler? = null
) = initAdapter(RecyclerViewHelper.layoutRes(), handler, selectedItemHandler)

fun BaseRecyclerView.scrollToCenterOfPosition(position: Int) {
    smoothScrollToPosition(position)
    // Position 0 has no neighbour to its left, so the first scroll is enough.
    if (position == 0) return
    // Needs a LinearLayoutManager. The midpoint is the mean visible index: items 4 to 10 give 7,
    // so target 9 scrolls on to 10 and one neighbour beyond it shows too.
    val centerOfScreen = (layoutManager as LinearLayoutManager).run {
        (findFirstVisibleItemPosition() + findLastVisibleItemPosition()) / 2
    }
    if (position > centerOfScreen)
        smoothScrollToPosition(position + 1)
    else if (position < centerOfScreen)
        smoothScrollToPosition(position - 1)
}

fun BaseRecyclerView.highlightItem(position: Int) {
    findViewHolderForAdapterPosition(position)?.let {
        ObjectAnimator.ofPropertyValuesHolder(
            it.itemView,
            PropertyValuesHolder.ofFloat("scaleX", 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1.1f),
        ).apply {
            // Scales the item to 110% over 310 ms, then reverses once back to normal size. An item
            // that isn't bound is skipped.
            duration = 310
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
        }
            .run { start() }
    }
}
