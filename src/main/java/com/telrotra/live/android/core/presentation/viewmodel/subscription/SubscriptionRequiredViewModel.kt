/*
 * Polls the user in the background from the moment the view model is constructed. It posts
 * ShowSuccess whenever a received user's product has its subscription flag set. It ignores all UI
 * events and posts no state beyond Init.
 */
package com.telrotra.live.android.core.presentation.viewmodel.subscription

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.user.GetUserPollUseCase
import com.telrotra.live.android.core.domain.params.user.UserParamsPoll
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class SubscriptionRequiredViewModel(
    private val getUserPollUseCase: GetUserPollUseCase,
) : BaseViewModel<SubscriptionRequiredContract.Event, SubscriptionRequiredContract.State, SubscriptionRequiredContract.Action>() {

    override fun createInitialState(): SubscriptionRequiredContract.State {
        return SubscriptionRequiredContract.State.Init
    }

    init {
        // Starting the poll in init means it begins when the view model is created, without
        // waiting for any UI event, and it uses executeInBackground rather than execute.
        executeGetUserPollUseCase()
    }


    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is UserEvent.GetUserSuccess -> {
                handleEvent(event)
            }
        }
    }

    override fun handleUIEvent(event: SubscriptionRequiredContract.Event) {
        // UI events are not handled here
    }

    private fun handleEvent(event: UserEvent.GetUserSuccess) {
        // Comparing to true treats a null product or a null flag as no subscription, so nothing is
        // posted for such users. Every GetUserSuccess that does have the flag set posts
        // ShowSuccess again.
        if (event.user.product?.hasSubscription == true) {
            postAction(SubscriptionRequiredContract.Action.ShowSuccess)
        }
    }

    private fun executeGetUserPollUseCase() =
        executeInBackground(getUserPollUseCase, UserParamsPoll.GetUser)

}
