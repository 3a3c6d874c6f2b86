/*
 * Decides at start whether to open the active-subscription screen or load products, then tracks
 * which child fragment is visible. The init block reads the stored subscription flag on ioScope;
 * without a subscription it runs the products use case. When a GetProductsSuccess event reaches
 * handleApiEvent, the products are stored and navigation to the products screen is posted.
 * Fragment changes reported by the view become Products or ActiveSubscription states.
 */
package com.telrotra.live.android.ui.presentation.subscription

import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.domain.event.PaymentEvent
import com.telrotra.live.android.domain.interactor.payment.GetProductsUseCase
import com.telrotra.live.android.domain.params.base.NoParams
import com.telrotra.live.android.ui.presentation.base.BaseMVIViewModel
import kotlinx.coroutines.launch

class SubscriptionViewModel constructor(
    private val getProductsUseCase: GetProductsUseCase,
) :
    BaseMVIViewModel<SubscriptionContract.Event, SubscriptionContract.State, SubscriptionContract.Action>() {

    init {
        ioScope.launch {
            if (preferenceHelper.hasSubscription) {
                postAction(SubscriptionContract.Action.NavigateToActiveSubscriptionScreen)
            } else {
                executeGetProductsUseCase()
            }
        }
    }

    override fun createInitialState(): SubscriptionContract.State {
        return SubscriptionContract.State.Init
    }

    override fun handleUIEvent(event: SubscriptionContract.Event) {
        when (event) {
            is SubscriptionContract.Event.OnFragmentChange -> handleEvent(event)
        }
    }

    private fun handleEvent(event: SubscriptionContract.Event.OnFragmentChange) {
        // Tags are compared with the fragments' simple class names, so a null tag or any other tag
        // posts no state.
        when (event.fragmentTag) {
            ProductsFragment::class.java.simpleName -> postState(SubscriptionContract.State.Products)
            ActiveSubFragment::class.java.simpleName -> postState(SubscriptionContract.State.ActiveSubscription)
        }
    }

    override fun handleApiEvent(event: ApiEvent) {
        // Every other API event falls through and is ignored.
        when (event) {
            is PaymentEvent.GetProductsSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: PaymentEvent.GetProductsSuccess) {
        preferenceHelper.products = event.products
        postAction(SubscriptionContract.Action.NavigateToProductsScreen)
    }

    private fun executeGetProductsUseCase() {
        execute(getProductsUseCase, NoParams())
    }
}
