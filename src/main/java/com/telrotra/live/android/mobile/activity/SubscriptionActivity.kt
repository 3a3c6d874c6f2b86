/*
 * Hosts the subscription flow in one activity whose content is swapped between a products fragment
 * and an active-subscription fragment. Navigation actions from SubscriptionViewModel, delivered
 * through BaseActivity, choose the fragment or go to the splash screen. The toolbar title follows
 * whichever fragment attaches. After a purchase, the activity either closes with RESULT_OK when
 * launched with the FromFeed extra, or shows the active subscription.
 */
package com.telrotra.live.android.mobile.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import com.telrotra.live.android.core.common.extensions.configureSupportActionBar
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState
import com.telrotra.live.android.core.presentation.viewmodel.subscription.SubscriptionContract
import com.telrotra.live.android.core.presentation.viewmodel.subscription.SubscriptionViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.activity.base.BaseActivity
import com.telrotra.live.android.mobile.databinding.ActivitySubscriptionBinding
import com.telrotra.live.android.mobile.extensions.replaceFragment
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import com.telrotra.live.android.mobile.ui.subscription.ActiveSubFragment
import com.telrotra.live.android.mobile.ui.subscription.Listener
import com.telrotra.live.android.mobile.ui.subscription.ProductsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding>(), Listener.ProductsFragment {

    override val layoutId: Int
        get() = R.layout.activity_subscription

    override val viewModel: SubscriptionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding b is only assigned inside BaseActivity.onCreate, so super.onCreate must run
        // before this line.
        configureSupportActionBar(b.toolbar, R.drawable.ic_back_white)

        configureOnFragmentAttachListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The base onBack calls onBackPressed, and the item is still passed on to super
            // afterwards.
            onBack()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun configureOnFragmentAttachListener() {
        // The listener fires on every fragment attach and matches the tags given in the
        // replaceFragment calls below. Any tag other than "ActiveSubFragment", such as
        // "ProductsFragment", clears the title.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            b.titleText.text = if (fragment.tag == "ActiveSubFragment") {
                getString(R.string.subscription_details)
            } else {
                ""
            }
        }
    }

    override fun handleUIState(state: UIState) {}

    override fun handleAction(action: UIAction) {
        // Each branch smart-casts the action and calls the matching private overload. Any other
        // action type is ignored.
        when (action) {
            is SubscriptionContract.Action.NavigateToProductsScreen -> handleAction(action)
            is SubscriptionContract.Action.NavigateToActiveSubscriptionScreen -> handleAction(action)
            is SubscriptionContract.Action.NavigateToSplashScreen -> handleAction(action)
        }
    }

    private fun handleAction(action: SubscriptionContract.Action.NavigateToProductsScreen) {
        navigateToProductsScreen()
    }

    private fun handleAction(action: SubscriptionContract.Action.NavigateToActiveSubscriptionScreen) {
        navigateToActiveSubscriptionScreen()
    }

    private fun handleAction(action: SubscriptionContract.Action.NavigateToSplashScreen) {
        NavigationHelper.navigateToSplashActivity(this, false)
    }

    private fun navigateToProductsScreen() {
        // The extra defaults to false when the intent lacks it.
        val fromFeed = intent.getBooleanExtra("FromFeed", false)

        replaceFragment(ProductsFragment.newInstance(fromFeed), "ProductsFragment")
    }

    private fun navigateToActiveSubscriptionScreen() {
        replaceFragment(ActiveSubFragment(), "ActiveSubFragment")
    }

    /**
     * BaseActivity calls this once the error dialog for the "no_auth" key is dismissed. The view
     * model is then told the user is not logged in.
     */
    override fun onNotAuthorisedError() {
        super.onNotAuthorisedError()

        viewModel.postEvent(SubscriptionContract.Event.OnUserNotLoggedIn)
    }

    override fun onSubscriptionPurchased() {
        // The result is set before branching, so a caller gets RESULT_OK on either path.
        setResult(Activity.RESULT_OK)
        val fromFeed = intent.getBooleanExtra("FromFeed", false)
        if (fromFeed) {
            finish()
        } else {
            navigateToActiveSubscriptionScreen()
        }
    }

    override fun onActivationError() {
    }
}
