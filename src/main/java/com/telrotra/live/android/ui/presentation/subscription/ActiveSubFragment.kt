/*
 * Shows the stored user's subscription details. The view model posts a SubscriptionInfo state, and
 * handleUIState routes it to handleState. handleState then copies four text fields of that user
 * into the layout.
 */
package com.telrotra.live.android.ui.presentation.subscription

import com.telrotra.live.android.R
import com.telrotra.live.android.mobile.databinding.FragmentSubscriptionActiveBinding
import com.telrotra.live.android.ui.presentation.base.BaseMVIFragment
import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIState
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActiveSubFragment : BaseMVIFragment<FragmentSubscriptionActiveBinding>() {

    override val viewModel: ActiveSubViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_subscription_active
    override fun handleUIState(state: UIState) {
        // Only SubscriptionInfo is handled, so Init or any other state leaves the views as they
        // are.
        when (state) {
            is ActiveSubContract.State.SubscriptionInfo -> {
                handleState(state)
            }
        }
    }

    /**
     * Assigns the user's strings directly, with no formatting or fallback text.
     */
    private fun handleState(state: ActiveSubContract.State.SubscriptionInfo) {
        b.subscriptionTypeText.text = state.user.subscriptionType
        b.memberSinceText.text = state.user.memberSince
        b.renewalDateText.text = state.user.subscriptionRenewalDate
        b.subscriptionViaText.text = state.user.subscriptionVia
    }

    /**
     * The contract's Action has no subclasses, so there is nothing to react to here.
     */
    override fun handleAction(action: UIAction) {
    }
}
