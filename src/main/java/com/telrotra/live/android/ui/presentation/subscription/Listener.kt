/*
 * Declares onSubscriptionPurchased, a callback nested under ProductsFragment.
 */
package com.telrotra.live.android.ui.presentation.subscription

interface Listener {
    interface ProductsFragment {
        fun onSubscriptionPurchased()
    }
}
