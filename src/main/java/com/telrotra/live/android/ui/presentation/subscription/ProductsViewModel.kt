/*
 * Turns a completed store purchase into a server-side claim, then refreshes the user. The chain
 * runs in order: OnSubscriptionPurchase runs ClaimPurchaseUseCase, its success event runs
 * GetUserUseCase, and that success saves the user and posts SubscriptionPurchased. Results come
 * back through handleApiEvent after execute runs a use case.
 */
package com.telrotra.live.android.ui.presentation.subscription

import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.domain.event.PaymentEvent
import com.telrotra.live.android.domain.event.UserEvent
import com.telrotra.live.android.domain.interactor.payment.ClaimPurchaseUseCase
import com.telrotra.live.android.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.domain.params.base.NoParams
import com.telrotra.live.android.domain.params.payment.PaymentParams
import com.telrotra.live.android.ui.presentation.base.BaseMVIViewModel

class ProductsViewModel(
  private val claimPurchaseUseCase: ClaimPurchaseUseCase,
  private val getUserUseCase: GetUserUseCase,
) : BaseMVIViewModel<ProductsContract.Event, ProductsContract.State, ProductsContract.Action>() {


  // region Base Functions

  override fun createInitialState(): ProductsContract.State {
    // The products come from preferenceHelper once, when the initial state is built. Later changes
    // to the stored list do not reach this state.
    return ProductsContract.State.Init(preferenceHelper.products)
  }

  // endregion

  // region UI Event

  override fun handleUIEvent(event: ProductsContract.Event) {
    when (event) {
      is ProductsContract.Event.OnSubscriptionPurchase -> this.handleEvent(event)
      
    }
  }

  private fun handleEvent(event: ProductsContract.Event.OnSubscriptionPurchase) {
    executeClaimPurchaseUseCase(event.purchaseToken, event.productId)
  }

  // endregion

  // region Result Event

  override fun handleApiEvent(result: ApiEvent) {
    // Only the two success events continue the chain. Any other result is ignored here, so no
    // SubscriptionPurchased action is posted for it.
    when (result) {
      is PaymentEvent.ClaimPurchaseSuccess -> this.handleEvent(result)
      is UserEvent.GetUserSuccess -> this.handleEvent(result)
    }
  }

  private fun handleEvent(result: PaymentEvent.ClaimPurchaseSuccess) {
    executeGetUserUseCase()
  }

  private fun handleEvent(result: UserEvent.GetUserSuccess) {
    // The user is saved before the action is posted, so the stored data is already updated when
    // the fragment and activity react.
    preferenceHelper.saveUserData(result.user)
    postAction(ProductsContract.Action.SubscriptionPurchased)
  }

  // endregion

  // region Use Case Executor

  private fun executeClaimPurchaseUseCase(purchaseToken: String?, productId: String?) {
    // A null token or product id is passed to the use case unchanged.
    execute(claimPurchaseUseCase, PaymentParams.ClaimPurchase(purchaseToken, productId))
  }

  private fun executeGetUserUseCase() {
    execute(getUserUseCase, NoParams())
  }

  // endregion
}
