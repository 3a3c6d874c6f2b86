/*
 * Defines the products screen contract: a purchase event, an Init state holding the product list,
 * and a SubscriptionPurchased action.
 */
package com.telrotra.live.android.ui.presentation.subscription

import com.telrotra.live.android.domain.entity.payment.Product
import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIEvent
import com.telrotra.live.android.ui.presentation.base.UIState

object ProductsContract {
    sealed class Event : UIEvent {
        /**
         * Both fields are nullable, so whoever handles this event must cope with a missing token
         * or product id.
         */
        data class OnSubscriptionPurchase(
            val purchaseToken: String?,
            val productId: String?
        ) : Event()
    }

    sealed class State : UIState {
        data class Init(val products: List<Product>) : State()
    }

    sealed class Action : UIAction {
        object SubscriptionPurchased : Action()
    }

}
