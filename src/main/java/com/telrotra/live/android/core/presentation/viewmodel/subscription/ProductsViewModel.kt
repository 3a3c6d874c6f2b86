/*
 * Drives the subscription purchase screen. On create it connects the billing client and reacts to
 * each connection status. Once connected it fetches products and passes them, together with the
 * billing client, to a filter use case. It then posts the filtered list with the first item
 * selected. The filtered list is kept in `products`, and the payment and selection events index
 * into it by position. A purchase update or a restore sends one purchase's token and first SKU to
 * the claim use case. Success triggers a user fetch, and only that result posts
 * SubscriptionPurchased. Use case results arrive through handleApiEvent, not as return values.
 */
package com.telrotra.live.android.core.presentation.viewmodel.subscription

import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingFlowParams
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.common.helpers.payment.BillingClientHelper
import com.telrotra.live.android.core.common.helpers.payment.BillingStatus
import com.telrotra.live.android.core.domain.entity.api.ApiState
import com.telrotra.live.android.core.domain.entity.payment.Product
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.PaymentEvent
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.payment.ClaimPurchaseUseCase
import com.telrotra.live.android.core.domain.interactor.payment.FilterProductsUseCase
import com.telrotra.live.android.core.domain.interactor.payment.GetProductsUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.params.payment.PaymentParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ProductsViewModel(
    private val getProductsUseCase: GetProductsUseCase,
    private val filterProductsUseCase: FilterProductsUseCase,
    private val claimPurchaseUseCase: ClaimPurchaseUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val billingClient: BillingClientHelper
) : BaseViewModel<ProductsContract.Event, ProductsContract.State, ProductsContract.Action>() {

    /**
     * Holds the list from the last FilterProductsSuccess and stays empty until then; the
     * selectedPosition values of OnProductPayment and OnProductSelect are indexes into this list.
     */
    private var products = listOf<Product>()

    override fun createInitialState(): ProductsContract.State =
        ProductsContract.State.Init

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Billing connects from the lifecycle onCreate, so products are requested only after the
        // client reports CONNECTED.
        connectBillingClient()
    }

    override fun handleUIEvent(event: ProductsContract.Event) {
        when (event) {
            is ProductsContract.Event.OnProductPayment -> {
                handleEvent(event)
            }
            is ProductsContract.Event.OnRestoreSubscription -> {
                handleEvent(event)
            }
            is ProductsContract.Event.OnProductSelect -> {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: ProductsContract.Event.OnProductPayment) {
        // With an empty list the indexed lookup below would throw, so this case returns early
        // after only tracking analytics.
        if (products.isEmpty()) {
            // No products to buy: only track that the user was shown none
            ioScope.launch {
                val user = preferenceHelper.user
                analyticsHelper.track("user_shown_no_products", user?.email)
            }
            return
        }
        val product = products[event.selectedPosition]

        // The product id is the key into the billing client's map of queried SKU details; if no
        // entry exists, no billing flow is launched and nothing is posted.
        val skuDetails = billingClient.queriedSkusWithSkuDetails()[product.id]

        skuDetails?.let {
            val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()

            billingClient.launchBillingFlow(event.activity, billingFlowParams)
        }
    }

    private fun handleEvent(event: ProductsContract.Event.OnRestoreSubscription) {
        ioScope.launch {
            val purchases = billingClient.queryPurchases()

            // Picks the purchase with the highest purchaseTime: of two purchases made at times 100
            // and 250, the one at 250 is claimed. An empty list gives null and leads to the "no
            // subscriptions" dialog.
            val latestPurchase = purchases.maxByOrNull { it.purchaseTime }

            if (latestPurchase != null) {
                // Only the first SKU of the purchase is sent as the product id; it is null when
                // the purchase has no SKUs.
                executeClaimPurchaseUseCase(
                    latestPurchase.purchaseToken,
                    latestPurchase.skus.firstOrNull(),
                )
            } else {
                postAction(
                    ProductsContract.Action.ShowMessageDialog(
                        R.string.no_subscriptions_found_title,
                        R.string.no_subscriptions_found_message
                    )
                )
            }
        }
    }

    private fun handleEvent(event: ProductsContract.Event.OnProductSelect) {
        // Posts the whole stored list again with the chosen item, so the Products state always
        // carries both the list and the selection.
        val selectedProduct: Product = products[event.selectedPosition]
        postState(
            ProductsContract.State.Products(
                products, selectedProduct
            )
        )
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is PaymentEvent.GetProductsSuccess -> {
                handleEvent(event)
            }
            is PaymentEvent.FilterProductsSuccess -> {
                handleEvent(event)
            }
            is PaymentEvent.ClaimPurchaseSuccess -> {
                handleEvent(event)
            }
            is UserEvent.GetUserSuccess -> {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: PaymentEvent.GetProductsSuccess) {
        // The unfiltered list is not stored; only the filtered result replaces `products`.
        executeFilterProductsUseCase(event.products)
    }

    private fun handleEvent(event: PaymentEvent.FilterProductsSuccess) {
        this.products = event.products

        // The first filtered product is preselected; an empty filtered list gives a null
        // selection.
        postState(ProductsContract.State.Products(event.products, event.products.firstOrNull()))
    }

    private fun handleEvent(event: PaymentEvent.ClaimPurchaseSuccess) {
        // The analytics event is sent only when a product id is present, but the user fetch below
        // runs either way.
        event.productId?.let {
            analyticsHelper.trackAppFlyersEvent("APPFLYER_EVENT_PURCHASED_SUBS",
                hashMapOf( "product_id" to it)
            )
        }

        executeGetUserUseCase()
    }

    private fun handleEvent(event: UserEvent.GetUserSuccess) {
        // The purchase is reported to the UI only once the refreshed user has been fetched after a
        // successful claim.
        postAction(ProductsContract.Action.SubscriptionPurchased)
    }

    private fun connectBillingClient() {
        ioScope.launch {
            // The collect keeps running for as long as the flow emits, so every later status,
            // including purchase updates, is handled inside this one coroutine.
            billingClient.connect().collect { state ->
                when(state.status) {
                    BillingStatus.INIT -> {
                        // Loading and Idle are generic ApiState values, posted through the same
                        // postState as the screen's own Products state.
                        postState(ApiState.Loading)
                    }
                    BillingStatus.CONNECTED -> {
                        executeGetProductsUseCase()
                    }
                    BillingStatus.DISCONNECTED -> {
                        postState(ApiState.Idle)
                    }
                    BillingStatus.ERROR -> {
                        // The Idle state is posted before the error dialog action, so the loading
                        // state is cleared first.
                        postState(ApiState.Idle)
                        postAction(
                            ProductsContract.Action.ShowBillingErrorDialog(
                                R.string.error,
                                R.string.slow_internet_connection,
                            )
                        )
                    }
                    // Only the first purchase in an update is claimed; any others in the same
                    // update are not.
                    BillingStatus.PURCHASE_UPDATE -> {
                        // Claim the first updated purchase
                        state.purchases?.firstOrNull()?.let {
                            executeClaimPurchaseUseCase(
                                it.purchaseToken,
                                it.skus.firstOrNull(),
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }




    /**
     * The result comes back as PaymentEvent.GetProductsSuccess through handleApiEvent.
     */
    internal fun executeGetProductsUseCase() =
        execute(getProductsUseCase, NoParams())

    private fun executeFilterProductsUseCase(products: List<Product>) =
        execute(filterProductsUseCase, PaymentParams.FilterProducts(billingClient, products))

    /**
     * On success, handleApiEvent receives ClaimPurchaseSuccess, which carries the product id used
     * for analytics.
     */
    internal fun executeClaimPurchaseUseCase(purchaseToken: String, productId: String?) =
        execute(claimPurchaseUseCase, PaymentParams.ClaimPurchase(purchaseToken, productId))

    private fun executeGetUserUseCase() =
        execute(getUserUseCase, NoParams())

}
