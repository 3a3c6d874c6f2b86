/*
 * Maps list items to row layouts for a recycler adapter: Product items get the subscription
 * product layout, and any other item type throws when the returned function is applied.
 */
package com.telrotra.live.android.mobile.helpers.recyclerview

import com.telrotra.live.android.core.domain.entity.payment.Product
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem
import com.telrotra.live.android.mobile.R

object RecyclerViewHelper {
    fun <T : BaseItem> layoutRes(): (T) -> Int = { item ->
        when (item) {
            is Product -> getLayoutRes(item)
            else -> throw Throwable("You must return layoutRes for ${item.javaClass.simpleName} item!")
        }
    }

    private fun getLayoutRes(product: Product?): Int {
        return R.layout.item_subscription_product
    }
}
