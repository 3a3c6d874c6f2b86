/*
 * Shows up to two subscription products and tracks which one is picked. setProducts binds the
 * first two list entries to the two product cards. It also wires click listeners that flip the
 * cards' activated states and update selectedProduct, and it preselects the first product when
 * there is one.
 */
package com.telrotra.live.android.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.telrotra.live.android.R
import com.telrotra.live.android.common.extensions.inflater
import com.telrotra.live.android.databinding.ViewSubscriptionProductsBinding
import com.telrotra.live.android.domain.entity.payment.Product

class SubscriptionProductsView : ConstraintLayout {
  private val b: ViewSubscriptionProductsBinding =
    DataBindingUtil.inflate(inflater, R.layout.view_subscription_products, this, true)

  var selectedProduct: Product? = null
    private set

  constructor (context: Context, attrs: AttributeSet) : super(context, attrs)

  fun setProducts(products: List<Product>) {
    val product1 = products.firstOrNull()
    // Entries after the second are ignored, and an empty list leaves both values null.
    val product2 = if (products.size > 1) products[1] else null

    // INVISIBLE keeps the card's space, so the layout does not shift when a product is missing.
    b.subscriptionProduct1.visibility = if (product1 != null) View.VISIBLE else View.INVISIBLE
    product1?.let {
      b.subscriptionProduct1.setSubscription(it)
    }
    b.subscriptionProduct2.visibility = if (product2 == null) View.INVISIBLE else View.VISIBLE
    product2?.let {
      b.subscriptionProduct2.setSubscription(it)
    }

    val select1 = {
      b.subscriptionProduct1.setActive(true)
      b.subscriptionProduct2.setActive(false)

      selectedProduct = product1
    }

    val select2 = {
      b.subscriptionProduct1.setActive(false)
      b.subscriptionProduct2.setActive(true)

      selectedProduct = product2
    }

    // Each call replaces the listeners, so clicks always refer to the products from the latest
    // call.
    b.subscriptionProduct1.setOnClickListener { select1.invoke() }
    b.subscriptionProduct2.setOnClickListener { select2.invoke() }

    // With an empty list select2 still runs, which leaves selectedProduct null and marks the
    // invisible second card active.
    if (product1 != null) {
      select1.invoke()
    } else {
      select2.invoke()
    }
  }
}
