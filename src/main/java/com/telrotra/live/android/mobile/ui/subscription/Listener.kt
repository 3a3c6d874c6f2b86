/*
 * Lets the host activity hear when the products screen reports a purchase.
 */
package com.telrotra.live.android.mobile.ui.subscription

interface Listener {

    interface ProductsFragment {
        fun onSubscriptionPurchased()
    }
}
