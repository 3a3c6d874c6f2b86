// Stand-in for the Google Play store that Play Billing's BillingClient talks to (no store can be
// had here). It answers as a store for a user who has paid nothing: product details for the ids
// asked, at the prices in stub/billing/data/store.json; no purchases; a purchase flow that ends
// with the user cancelling. Tests that need a paying user extend it and override the purchase
// members.
package stub.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

open class StoreBillingClient(
    context: Context,
    protected val purchasesUpdatedListener: PurchasesUpdatedListener
) : BillingClient() {

    private var connected = false

    override fun isReady() = connected

    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    /**
     * Unlike Play Billing, which binds to the store service and reports setup finished later, this
     * stub connects at once and calls the listener with OK before returning.
     */
    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        if (!connected) return listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null)
        val details = catalogue
            .filter { it["type"].asString == params.skuType && it["productId"].asString in params.skusList }
            .map { SkuDetails(withPrice(it).toString()) }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details)
    }

    /** The user's purchases of the given type: none. */
    protected open fun purchases(skuType: String): List<Purchase> = emptyList()

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        val code = if (connected) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED
        listener.onQueryPurchasesResponse(result(code), if (connected) purchases(skuType) else emptyList())
    }

    @Deprecated("Deprecated in Play Billing")
    override fun queryPurchases(skuType: String) =
        Purchase.PurchasesResult(result(BillingResponseCode.OK), purchases(skuType))

    /** The flow opens and the user leaves it without paying. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        // Unlike Play Billing, which opens the store's purchase screen, this stub shows no screen:
        // it reports USER_CANCELED to the purchases listener even before it returns OK.
        purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        return result(BillingResponseCode.OK)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val owned = (purchases(SkuType.SUBS) + purchases(SkuType.INAPP)).any { it.purchaseToken == params.purchaseToken }
        listener.onAcknowledgePurchaseResponse(result(if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        // Every consume fails with ITEM_NOT_OWNED in this stub, even for tokens that purchases()
        // returns, whereas Play Billing consumes an item the user owns.
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    /**
     * Every feature is reported unsupported in this stub, whereas Play Billing answers OK for the
     * features that the device's store supports.
     */
    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) {
        listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
    }

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    }

    protected fun result(code: Int): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage("store stand-in").build()

    /** A product as the store reports it, with its price formatted in its currency. */
    private fun withPrice(product: JsonObject): JsonObject = product.deepCopy().apply {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        format.currency = Currency.getInstance(get("price_currency_code").asString)
        addProperty("price", format.format(get("price_amount_micros").asLong / 1_000_000.0))
    }

    companion object {
        /** Builds the client the way BillingClient.newBuilder(...).setListener(...).build() would. */
        @JvmStatic
        fun newClient(context: Context, listener: PurchasesUpdatedListener): BillingClient =
            StoreBillingClient(context, listener)

        private val catalogue: List<JsonObject> by lazy {
            val text = StoreBillingClient::class.java.getResourceAsStream("/stub/billing/data/store.json")!!
                .bufferedReader().use { it.readText() }
            JsonParser.parseString(text).asJsonObject.getAsJsonArray("products").map { it.asJsonObject }
        }
    }
}
