/*
 * Renders the user's current product from the view model's SubscriptionInfo state into the layout.
 * handleUIState routes that state to handleState. handleState copies the product's type,
 * member-since, renewal and via texts, then picks the labels. One fixed product id counts as a
 * consumable purchase. For any other product, the date label depends on whether the subscription
 * cancels at period end.
 */
package com.telrotra.live.android.mobile.ui.subscription

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ActiveSubContract
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ActiveSubViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.databinding.FragmentSubscriptionActiveBinding
import com.telrotra.live.android.mobile.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActiveSubFragment : BaseFragment<FragmentSubscriptionActiveBinding>() {

    override val viewModel: ActiveSubViewModel by viewModel()
    override val layoutId: Int = R.layout.fragment_subscription_active

    override fun handleUIState(state: UIState) {
        when (state) {
            is ActiveSubContract.State.SubscriptionInfo -> handleState(state)
        }
    }

    private fun handleState(state: ActiveSubContract.State.SubscriptionInfo) {
        val product = state.user.product
        // A null product leaves all four value fields with null text, while the labels below still
        // get set.
        b.subscriptionTypeText.text = product?.subscriptionType
        b.memberSinceText.text = product?.memberSince
        b.renewalDateText.text = product?.subscriptionRenewalDate
        b.subscriptionViaText.text = product?.subscriptionVia

        // When product or its id is null, Kotlin's nullable equals returns false, so a missing
        // product is labelled as a subscription.
        val isConsumableSub = product?.product.equals("hbz_live_playoffs_v1")
        // Example: a non-consumable product with subCancelAtPeriodEnd true shows expiration_date;
        // false or null shows renewal_date.
        b.renewalOrExpirationText.text = if (isConsumableSub) {
            getString(R.string.consumable_expiration_date)
        } else {
            if (product?.subCancelAtPeriodEnd == true) {
                getString(R.string.expiration_date)
            } else {
                getString(R.string.renewal_date)
            }
        }

        b.typeLabelText.text = if (isConsumableSub) {
            getString(R.string.product_type)
        } else {
            getString(R.string.subscription_type)
        }

        b.subscribedViaText.text = if (isConsumableSub) {
            getString(R.string.purchased_via)
        } else {
            getString(R.string.subscription_via)
        }
    }

    /**
     * Actions are ignored; this screen reacts only to state.
     */
    override fun handleAction(action: UIAction) {
    }
}
