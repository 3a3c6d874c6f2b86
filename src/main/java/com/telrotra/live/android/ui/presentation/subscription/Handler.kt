/*
 * Declares the onSubscribe callback, nested under ProductsFragment, extending BaseHandler.
 */
package com.telrotra.live.android.ui.presentation.subscription

import com.telrotra.live.android.ui.presentation.base.BaseHandler

interface Handler : BaseHandler {
    interface ProductsFragment {
        fun onSubscribe()
    }
}
