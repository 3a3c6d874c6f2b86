/*
 * Declares the payment and restore callbacks that the products screen hands to its layout binding.
 */
package com.telrotra.live.android.mobile.ui.subscription

import com.telrotra.live.android.mobile.ui.base.BaseHandler

interface Handler : BaseHandler {

    interface ProductsFragment : Handler {
        fun onProductPayment()
        fun onRestoreSubscriptions()
    }
}
