/*
 * Hosts the subscription screens in fragment_container and switches between ProductsFragment and
 * ActiveSubFragment when SubscriptionViewModel posts navigation actions. Each fragment attach
 * reports its tag to the view model as OnFragmentChange, and the state that comes back sets the
 * toolbar title. As the ProductsFragment listener, it returns RESULT_OK after a purchase. It then
 * either closes or shows the active subscription, depending on the FromFeed extra.
 */
package com.telrotra.live.android.ui.presentation.subscription

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.telrotra.live.android.R
import com.telrotra.live.android.common.extensions.configureSupportActionBar
import com.telrotra.live.android.mobile.databinding.ActivitySubscriptionBinding
import com.telrotra.live.android.ui.presentation.base.BaseMVIActivity
import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIState
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SubscriptionActivity : BaseMVIActivity<ActivitySubscriptionBinding>(),
    Listener.ProductsFragment {

    override val layoutId: Int = R.layout.activity_subscription

    override val viewModel: SubscriptionViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<SubscriptionViewModel>()
    }


    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the toolbar as the action bar with a white back icon.
        configureSupportActionBar(findViewById<Toolbar>(R.id.toolbar), R.drawable.ic_back_white)

        configureOnFragmentAttachListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button calls onBack, and the item is still passed to super, whose result is
            // returned.
            android.R.id.home -> onBack()
        }
        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region Configuration

    private fun configureOnFragmentAttachListener() {
        // Registered in onCreate, before the navigation actions add any fragment, so every
        // attached fragment reports its tag. This includes ProductsFragment and ActiveSubFragment,
        // both tagged with their simple class names.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment.tag) {
                else -> viewModel.postEvent(SubscriptionContract.Event.OnFragmentChange(fragment.tag))
            }
        }
    }

    // endregion

    // region State Handler

    override fun handleUIState(state: UIState) {

        when (state) {
            is SubscriptionContract.State.Products -> this.handleState(state)
            is SubscriptionContract.State.ActiveSubscription -> this.handleState(state)
        }
    }

    private fun handleState(state: SubscriptionContract.State.Products) {
        // The products screen shows an empty title, while the active subscription screen shows
        // subscription_details.
        b?.titleText?.text = ""
    }

    private fun handleState(state: SubscriptionContract.State.ActiveSubscription) {
        b?.titleText?.setText(R.string.subscription_details)
    }

    // endregion

    // region Action Handler

    override fun handleAction(action: UIAction) {
        when (action) {
            is SubscriptionContract.Action.NavigateToProductsScreen -> this.handleAction(action)
            is SubscriptionContract.Action.NavigateToActiveSubscriptionScreen -> this.handleAction(action)
        }
    }

    private fun handleAction(action: SubscriptionContract.Action.NavigateToProductsScreen) {
        navigateToProductsSceen()
    }

    private fun handleAction(action: SubscriptionContract.Action.NavigateToActiveSubscriptionScreen) {
        navigateToActiveSubscriptionScreen()
    }

    // endregion

    // region Helper Functions

    private fun navigateToProductsSceen() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setReorderingAllowed(true)
        // The products screen is added rather than replaced, and the activity's FromFeed extra is
        // forwarded into the fragment's arguments.
        fragmentTransaction.add(
            R.id.fragment_container,
            ProductsFragment.newInstance(
                intent.getBooleanExtra(
                    "FromFeed",
                    false
                )
            ),
            ProductsFragment::class.java.simpleName
        )
        fragmentTransaction.commit()
    }

    private fun navigateToActiveSubscriptionScreen() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setReorderingAllowed(true)
        // Replace removes whatever is in the container, such as ProductsFragment after a purchase,
        // before adding ActiveSubFragment.
        fragmentTransaction.replace(
            R.id.fragment_container,
            ActiveSubFragment(),
            ActiveSubFragment::class.java.simpleName
        )
        fragmentTransaction.commit()
    }

    // endregion

    // region Listener Implementation

    override fun onSubscriptionPurchased() {
        // The result is set before finishing or navigating, so the caller receives RESULT_OK in
        // both branches.
        setResult(Activity.RESULT_OK)
        // For example, FromFeed true finishes at once, while false or a missing extra replaces the
        // products screen with ActiveSubFragment.
        if (intent.getBooleanExtra(
                "FromFeed",
                false
            )
        ) finish() else navigateToActiveSubscriptionScreen()
    }

    // endregion
}
