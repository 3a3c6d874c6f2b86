/*
 * Sets up a recycler view to show subscription products. It installs the adapter with the
 * selection handler and adds product spacing. It then picks a layout by product count and submits
 * the list.
 */
package com.telrotra.live.android.mobile.binding

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrotra.live.android.core.domain.entity.payment.Product
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem
import com.telrotra.live.android.core.presentation.recyclerview.BaseRecyclerView
import com.telrotra.live.android.core.presentation.recyclerview.SelectedItemHandler
import com.telrotra.live.android.mobile.custom.decoration.ProductItemDecoration
import com.telrotra.live.android.mobile.extensions.initAdapter

fun BaseRecyclerView.bindSubscriptions(
    products: List<Product>,
    selectedItemHandler: SelectedItemHandler
) {
    initAdapter<BaseItem>(selectedItemHandler = selectedItemHandler)
    addItemDecoration(ProductItemDecoration())
    // Exactly two products share a two-column grid. Any other count, including zero or one,
    // scrolls horizontally.
    layoutManager = if (products.size == 2) {
        GridLayoutManager(context, products.size)
    } else {
        object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // Each item gets 40% of the recycler width, so about two and a half items are
                // visible. For example, a 1000 px view gives 400 px items.
                lp.width = (width / 2.5).toInt()
                return true
            }
        }
    }
    submitList(products)
}
