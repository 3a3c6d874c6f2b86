/*
 * Defines the product purchase screen's contract. The view sends events to restore a subscription,
 * to select a product by list position, or to pay for one, which also passes an Activity. The view
 * model answers with a Products state and with actions for message dialogs, billing error dialogs
 * or a completed purchase.
 */
package com.telrotra.live.android.core.presentation.viewmodel.subscription

import android.app.Activity
import com.telrotra.live.android.core.domain.entity.payment.Product
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class ProductsContract {
    sealed class State : UIState {
        object Init : State()
        data class Products(
            val products: List<Product>,
            val selectedProduct: Product?
        ) : State()
    }

    sealed class Event : UIEvent {
        object OnRestoreSubscription : Event()
        /**
         * The position is an Int index and is not checked here.
         */
        data class OnProductSelect(val selectedPosition: Int) : Event()
        data class OnProductPayment(val activity: Activity, val selectedPosition: Int) : Event()
    }

    sealed class Action : UIAction {
        /**
         * Title and message are plain Ints, not text.
         */
        data class ShowMessageDialog constructor(val title: Int, val message: Int) : Action()
        data class ShowBillingErrorDialog constructor(val title: Int, val message: Int) : Action()
        object SubscriptionPurchased : Action()
    }
}
