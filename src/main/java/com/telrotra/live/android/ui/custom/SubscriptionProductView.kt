/*
 * Renders one subscription product as a selectable card. setSubscription fills the name, price,
 * per-period suffix and optional savings badge from a Product. setActive sets the activated state
 * of the holder and the selector image.
 */
package com.telrotra.live.android.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.telrotra.live.android.R
import com.telrotra.live.android.common.extensions.inflater
import com.telrotra.live.android.databinding.ViewSubscriptionProductBinding
import com.telrotra.live.android.domain.entity.payment.Product

class SubscriptionProductView : ConstraintLayout {
    private val b: ViewSubscriptionProductBinding =
        DataBindingUtil.inflate(inflater, R.layout.view_subscription_product, this, true)

    /**
     * Only the (context, attrs) constructor exists, so this view is made by layout inflation.
     */
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setSubscription(product: Product) {
        b.txtName.text = product.name
        b.txtPrice.text = product.price
        b.txtPerMonth.text = " / ${context.getString(product.pricePerRes)}"

        val hasSave = product.savings != null
        // GONE rather than INVISIBLE, so a product without savings leaves no gap.
        b.txtSave.visibility = if (hasSave) View.VISIBLE else View.GONE
        if (hasSave) {
            b.txtSave.text = context.getString(R.string.save_percent, product.savings)
        }
    }

    fun setActive(isActive: Boolean) {
        // The !! throws if the inflated layout has no holder view.
        findViewById<ConstraintLayout>(R.id.holder)!!.isActivated = isActive
        b.imgSelector.isActivated = isActive
    }
}
