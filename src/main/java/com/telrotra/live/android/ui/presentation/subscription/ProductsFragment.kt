/*
 * Shows the subscription products and starts a Google Play billing flow for the product the user
 * picks. The flow runs in a loop: BillingClientLifecycle publishes completed purchases, the
 * fragment posts the first one to ProductsViewModel as OnSubscriptionPurchase, and the view model
 * answers with a SubscriptionPurchased action. The fragment then tells its host activity through
 * Listener.ProductsFragment. The host must implement that listener, or onAttach throws.
 */
package com.telrotra.live.android.ui.presentation.subscription

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingFlowParams
import com.telrotra.live.android.R
import com.telrotra.live.android.common.helpers.payment.BillingClientLifecycle
import com.telrotra.live.android.databinding.FragmentSubscriptionProductsBinding
import com.telrotra.live.android.ui.presentation.base.BaseMVIFragment
import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIState
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ProductsFragment : BaseMVIFragment<FragmentSubscriptionProductsBinding>(),
  Handler.ProductsFragment {

  override val layoutId: Int = R.layout.fragment_subscription_products

  override val viewModel: ProductsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<ProductsViewModel>()
  }

  /**
   * Resolved from Koin on first use, and the same instance serves three roles: lifecycle observer,
   * source of purchases, and source of SKU details.
   */
  private val billingClientLifecycle: BillingClientLifecycle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    get<BillingClientLifecycle>()
  }

  /**
   * Stays null until onAttach runs, and handleAction does nothing while it is null.
   */
  private var fragmentListener: Listener.ProductsFragment? = null


  // region Lifecycle

  companion object {
    /**
     * The flag goes into the arguments bundle, so configureViews can read it again after the
     * fragment is recreated.
     */
    fun newInstance(fromFeed: Boolean): ProductsFragment {
      val fragment = ProductsFragment()
      val args = Bundle()
      args.putBoolean("FromFeed", fromFeed)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    configureLifecycleObservers()
    configureViews()
    configurePurchasesObserver()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    try {
      // Any host activity that does not implement the listener fails here with a clearer
      // ClassCastException.
      fragmentListener = lifecycleActivity as Listener.ProductsFragment
    } catch (e: ClassCastException) {
      throw ClassCastException("Activity not implementing Listener.ProductsFragment!")
    }
  }

  // endregion

  // region Configuration

  override fun configureBinding() {
    super.configureBinding()
    // Gives the layout's data-binding variable this fragment, so the layout can call onSubscribe.
    b.handler = this
  }

  private fun configureLifecycleObservers() {
    lifecycle.addObserver(billingClientLifecycle)
  }

  private fun configureViews() {
    // The button label comes from the flag: true gives watch_now, while false or missing arguments
    // give subscribe_now.
    b.btnSubscribe.setText(arguments?.getBoolean("FromFeed",false)?.let { if (it) R.string.watch_now else R.string.subscribe_now } ?: R.string.subscribe_now)
  }

  private fun configurePurchasesObserver() {
    // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Only the
    // first purchase and its first SKU are used, and an empty list posts nothing.
    billingClientLifecycle.purchases.observe(viewLifecycleOwner,
      Observer { purchaseList ->
        purchaseList.firstOrNull()?.let {
          viewModel.postEvent(
            ProductsContract.Event.OnSubscriptionPurchase(
              it.purchaseToken,
              it.skus.firstOrNull()
            )
          )
        }
      })
  }

  // endregion

  // region State Handler

  override fun handleUIState(state: UIState) {
    // Only the Init state updates the view here. Any other state is ignored.
    when (state) {
      is ProductsContract.State.Init -> handleState(state)
    }
  }

  private fun handleState(state: ProductsContract.State.Init) {
    b.subscriptionProductsView.setProducts(state.products)
  }

  // endregion

  // region Action Handler

  override fun handleAction(action: UIAction) {
    when (action) {
      is ProductsContract.Action.SubscriptionPurchased -> this.handleAction(action)
    }
  }

  private fun handleAction(action: ProductsContract.Action.SubscriptionPurchased) {
    fragmentListener?.onSubscriptionPurchased()
  }

  // endregion

  // region Helper Functions

  private fun tryToBuySub(id: String?) {
    // Nothing is launched, and no error is shown, when the SKU details map has no value yet or has
    // no entry for the id.
    val skuDetailsMap = billingClientLifecycle.skusWithSkuDetails.value
    val skuDetail = skuDetailsMap?.get(id)
    val builder = skuDetail?.let {
      BillingFlowParams.newBuilder().setSkuDetails(it).build()
    }
    if (builder != null) {
      // The billing flow also needs an activity. Without one the purchase attempt is dropped.
      lifecycleActivity?.let {
        billingClientLifecycle.launchBillingFlow(it, builder)
      }
    }
  }

  // endregion

  // region Handler Implementation

  override fun onSubscribe() {
    // The selected product's id is the key for the SKU details lookup in tryToBuySub.
    val selectedProduct = b.subscriptionProductsView.selectedProduct

    tryToBuySub(selectedProduct?.id)
  }

  // endregion
}
