/*
 * Displays purchasable products, lets the user pick one and then pay or restore, and reports
 * success to the host activity. State from ProductsViewModel arrives through handleUIState. Init
 * shows a loading view, and Products binds the list once and then updates the price note and
 * button. User input goes back to the view model as events: list taps through
 * selectedProductHandler, and button taps through the Handler methods the binding calls. Actions
 * either notify the activity listener captured in onAttach or show dialogs, and the billing error
 * dialog finishes the activity.
 */
package com.telrotra.live.android.mobile.ui.subscription

import android.content.Context
import android.os.Bundle
import android.view.View
import com.telrotra.live.android.core.common.extensions.showMessageDialog
import com.telrotra.live.android.core.presentation.recyclerview.SelectedItemHandler
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsContract.Action.ShowBillingErrorDialog
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsContract.Action.ShowMessageDialog
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsContract.Action.SubscriptionPurchased
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsContract.Event.OnProductPayment
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsContract.Event.OnProductSelect
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsContract.Event.OnRestoreSubscription
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsContract.State.Init
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsContract.State.Products
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.binding.bindSubscriptions
import com.telrotra.live.android.mobile.databinding.FragmentSubscriptionProductsBinding
import com.telrotra.live.android.mobile.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductsFragment : BaseFragment<FragmentSubscriptionProductsBinding>(),
    Handler.ProductsFragment {

    companion object {

        /**
         * Stores the flag under the "FromFeed" key that configureViews reads back.
         */
        fun newInstance(fromFeed: Boolean) = ProductsFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean("FromFeed", fromFeed)
            arguments = bundle
        }
    }

    override val viewModel: ProductsViewModel by viewModel()
    override val layoutId: Int = R.layout.fragment_subscription_products

    /**
     * Set in configureViews; when true, the button reads watch_now whatever product is selected.
     */
    private var isFromFeed = false
    private var fragmentListener: Listener.ProductsFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    override fun onAttach(c: Context) {
        super.onAttach(c)
        // The host activity must implement Listener.ProductsFragment; otherwise attaching fails
        // with a ClassCastException carrying a clearer message.
        fragmentListener = try {
            activity as Listener.ProductsFragment
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity not implementing Listener.ProductsFragment!")
        }
    }

    override fun configureBinding() {
        super.configureBinding()
        // Lets the layout call onProductPayment and onRestoreSubscriptions on this fragment.
        b.handler = this
    }

    private fun configureViews() {
        // Missing arguments or a missing key fall back to false, which gives the subscribe_now
        // label.
        isFromFeed = arguments?.getBoolean("FromFeed", false) ?: false
        b.btnSubscribe.text = getString(if (isFromFeed) R.string.watch_now else R.string.subscribe_now)
    }

    /**
     * Forwards list taps to the view model as OnProductSelect with the tapped position.
     */
    private val selectedProductHandler = object : SelectedItemHandler {
        override fun onItemSelected(position: Int) {
            viewModel.postEvent(OnProductSelect(position))
        }
    }

    override fun handleUIState(state: UIState) {
        when (state) {
            is Init -> handleState(state)
            is Products -> handleState(state)
        }
    }

    private fun handleState(state: Init) {
        // While loading, the spinner shows and the button sits at zero elevation; the Products
        // state raises it to 6 and hides the spinner.
        b.loadingView.visibility = View.VISIBLE
        b.btnSubscribe.elevation = 0f
    }

    private fun handleState(state: Products) {
        // The list is bound only on the first Products state; later states reuse the existing
        // adapter and refresh only the note and the button.
        if (b.recyclerView.adapter === null) {
            b.recyclerView.bindSubscriptions(state.products, selectedProductHandler)
        }
        b.txtBillingAnnually.text = state.selectedProduct?.priceNote
        with(b.btnSubscribe) {
            // The from-feed flag wins first, then a one-time payment, else subscription. Example:
            // not from feed with a one-time product selected gives buy_now; a null selected
            // product gives subscribe_now.
            setText(
                if (isFromFeed) {
                    R.string.watch_now
                } else if (state.selectedProduct?.isOneTimePayment == true) {
                    R.string.buy_now
                } else {
                    R.string.subscribe_now
                }
            )
            elevation = 6f
        }
        b.loadingView.visibility = View.GONE
    }

    override fun handleAction(action: UIAction) {
        when (action) {
            is SubscriptionPurchased -> handleAction(action)
            is ShowBillingErrorDialog -> handleAction(action)
            is ShowMessageDialog -> handleAction(action)
        }
    }

    private fun handleAction(action: SubscriptionPurchased) {
        // The listener is null only before onAttach has run; what follows a purchase is up to the
        // activity.
        fragmentListener?.onSubscriptionPurchased()
    }

    private fun handleAction(action: ShowBillingErrorDialog) {
        // The callback passed to the dialog finishes the host activity, unlike the plain message
        // dialog below.
        showMessageDialog(action.title, action.message) {
            activity?.finish()
        }
    }

    private fun handleAction(action: ShowMessageDialog) {
        showMessageDialog(action.title, action.message)
    }

    override fun onProductPayment() {
        // The activity and the list's selected position travel with the event; requireActivity
        // throws IllegalStateException when the fragment is not attached.
        viewModel.postEvent(OnProductPayment(requireActivity(), b.recyclerView.selectedPosition()))
    }

    override fun onRestoreSubscriptions() {
        // Restoring needs no selection, so a single event object is posted.
        viewModel.postEvent(OnRestoreSubscription)
    }
}
