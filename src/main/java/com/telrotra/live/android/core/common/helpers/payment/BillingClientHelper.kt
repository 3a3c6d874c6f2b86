/*
 * Wraps a Play Billing client so callers can connect, look up product prices, read owned
 * purchases, start a purchase flow and acknowledge a purchase. connect() must be collected first,
 * because it builds the client, stores it in billingClient, and streams BillingState values until
 * the collector stops, when the connection is ended. Each suspend query turns an async billing
 * callback into a coroutine with a time cap, runs once for subscriptions and once for one-time
 * products, and merges the two results. Purchase updates from the client's listener go both into
 * the connect() stream and through the logging and LiveData posting helpers.
 */
package com.telrotra.live.android.core.common.helpers.payment

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.telrotra.live.android.core.domain.entity.payment.GoogleProduct

import kotlin.coroutines.resume

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import timber.log.Timber

/**
 * newBillingClient builds the client from the context and the purchase listener; the app passes the
 * store stand-in's (stub.billing.StoreBillingClient), tests a paying store of their own.
 */
class BillingClientHelper(
    private val app: Application,
    private val newBillingClient: (Context, PurchasesUpdatedListener) -> BillingClient = { context, listener ->
        BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()
    }
): DefaultLifecycleObserver {

    companion object {
        private const val TAG = "BillingLifecycle"
        /**
         * Milliseconds allowed for each single async billing call. The public query methods make
         * two calls in sequence, so one of them can wait up to 10,000 ms in total.
         */
        private const val TIMEOUT = 5_000L
    }

    // Set only by connect() and null before it. Every other method reaches the client through safe
    // calls, so with no client launchBillingFlow returns null, acknowledgePurchase does nothing,
    // and the queries end by timeout with empty results.
    private var billingClient: BillingClient? = null

    private val purchaseUpdateEvent = SingleLiveEvent<List<Purchase>>()

    private val purchases = MutableLiveData<List<Purchase>>()

    // Holds the last sku-to-details map built by processSkuDetails. queriedSkusWithSkuDetails
    // reads it.
    private val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()

    fun connect(): Flow<BillingState> = callbackFlow {
        // INIT is sent before the client exists, so a collector sees a state right away.
        trySend(BillingState(BillingStatus.INIT))
        // Each connect() call builds a new client and overwrites the field. The listener runs for
        // every purchase update. trySend is used because callbacks cannot suspend, and a send
        // after the flow has closed just fails.
        billingClient = newBillingClient(app.applicationContext) { billingResult: BillingResult, list: MutableList<Purchase>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    trySend(BillingState(BillingStatus.PURCHASE_UPDATE, list))
                }
                logUpdatePurchaseResult(billingResult, list)
            }
        // A freshly built client is not yet ready, so the connection starts here. If the builder
        // gave null, null == false is false and no connection is attempted.
        if (billingClient?.isReady == false) {
            Timber.tag(TAG).d("BillingClient: Start connection...")
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val response = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    Timber.tag(TAG).d("onBillingSetupFinished: $response $debugMessage")
                    if (response == BillingClient.BillingResponseCode.OK) {
                        trySend(BillingState(BillingStatus.CONNECTED))
                    } else {
                        trySend(BillingState(BillingStatus.ERROR))
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Timber.tag(TAG).d("onBillingServiceDisconnected")
                    trySend(BillingState(BillingStatus.DISCONNECTED))
                }
            })
        }
        // Keeps the flow open until its collector cancels. The connection is ended only if it
        // actually became ready.
        awaitClose {
            if (billingClient?.isReady == true) {
                Timber.tag(TAG).d("BillingClient can only be used once -- closing connection")
                billingClient?.endConnection()
            }
        }
    }

    // Make a query to SkuDetails
    suspend fun querySkuDetails(skuList: List<String>): Map<String, GoogleProduct> {
        val skuDetailsList: MutableList<SkuDetails> = mutableListOf()
        // Example: for ["a","b"], if SUBS returns details for "a" and INAPP returns details for
        // "b", the combined list has both.
        val skusSUBSResult = querySkuDetails(
            skuType = BillingClient.SkuType.SUBS,
            skuList = skuList
        )
        skuDetailsList.addAll(skusSUBSResult)
        val skusINAPPResult = querySkuDetails(
            skuType = BillingClient.SkuType.INAPP,
            skuList = skuList
        )
        skuDetailsList.addAll(skusINAPPResult)
        // The expected count is the number of requested skus, which is compared with the distinct
        // skus found.
        processSkuDetails(skuDetailsList, skuList.size)
        // If the same sku comes back under both types, associate keeps the later entry, which is
        // the INAPP one.
        return skuDetailsList
            .associate { skuDetails -> skuDetails.sku to GoogleProduct(skuDetails.sku, skuDetails.price)}
    }

    fun queriedSkusWithSkuDetails(): Map<String, SkuDetails> {
        // Returns an empty map before the first query. Because processSkuDetails uses postValue, a
        // call made right after querySkuDetails may still see the previous map.
        return skusWithSkuDetails.value ?: emptyMap()
    }

    // Query for upToDatePurchases
    suspend fun queryPurchases(): List<Purchase> {
        // Only logs. Both queries still run and return empty lists if they time out.
        if (billingClient?.isReady == false) {
            Timber.tag(TAG).e("queryPurchases: BillingClient is not ready")
        }

        val purchasesSUBSResult = queryPurchases(BillingClient.SkuType.SUBS)
        val purchasesINAPPResult = queryPurchases(BillingClient.SkuType.INAPP)
        // Subscriptions come first in the merged list, followed by one-time purchases.
        val purchases = purchasesSUBSResult + purchasesINAPPResult
        processCurrentPurchases(purchases)
        return purchases
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int? {
        if (billingClient?.isReady == false) {
            Timber.tag(TAG).e("launchBillingFlow: BillingClient is not ready")
        }
        // The response code is returned so the caller can react. It is null when there is no
        // client.
        val billingResult = billingClient?.launchBillingFlow(activity, params)
        val response: Int? = billingResult?.responseCode
        val debugMessage: String? = billingResult?.debugMessage
        Timber.tag(TAG).d("launchBillingFlow: BillingResponse $response $debugMessage")
        return response
    }

    fun acknowledgePurchase(purchaseToken: String) {
        Timber.tag(TAG).d("acknowledgePurchase")
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // The result is only logged and never reported back to the caller.
        billingClient?.acknowledgePurchase(params) { billingResult ->
            val response = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            Timber.tag(TAG).d("acknowledgePurchase: $response $debugMessage")
        }
    }

    private suspend fun querySkuDetails(skuType: String, skuList: List<String>): List<SkuDetails> {
        Timber.tag(TAG).d("querySkuDetails $skuType")
        // If the callback has not resumed within TIMEOUT, withTimeoutOrNull cancels the wait and
        // yields null, which the elvis operator at the end turns into an empty list.
        return withTimeoutOrNull(TIMEOUT) {
            suspendCancellableCoroutine { continuation ->
                val params = SkuDetailsParams.newBuilder()
                    .setType(skuType)
                    .setSkusList(skuList)
                    .build()
                Timber.tag(TAG).d("querySkuDetailsAsync")
                billingClient?.querySkuDetailsAsync(params) {
                        billingResult, skuDetailsList ->
                    val response = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    // Outage and error codes resume with an empty list. OK resumes with the
                    // returned list, or an empty one if it is null.
                    when (response) {
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                        BillingClient.BillingResponseCode.ERROR -> {
                            Timber.tag(TAG).e("onSkuDetailsResponse: $response $debugMessage")
                            continuation.resume(listOf())
                        }
                        BillingClient.BillingResponseCode.OK -> {
                            Timber.tag(TAG).d("onSkuDetailsResponse: $response $debugMessage")
                            continuation.resume(skuDetailsList ?: listOf())
                        }
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                        BillingClient.BillingResponseCode.USER_CANCELED,
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                            // These codes belong to purchases rather than detail lookups, so they
                            // are logged at wtf level. They also resume with an empty list.
                            Timber.tag(TAG).wtf("onSkuDetailsResponse: $response $debugMessage")
                            continuation.resume(listOf())
                        }
                    }
                }
            }
        } ?: listOf()
    }

    private suspend fun queryPurchases(skuType: String): List<Purchase> {
        return withTimeoutOrNull(TIMEOUT) {
            suspendCancellableCoroutine { continuation ->
                Timber.tag(TAG).d("queryPurchases: $skuType")
                // Resumes with the list whatever the response code is. With no client, nothing
                // resumes and the timeout returns an empty list.
                billingClient?.queryPurchasesAsync(skuType) { billingResult, list ->
                    continuation.resume(list)
                }
            }
        } ?: listOf()
    }

    private fun processSkuDetails(skuDetailsList: List<SkuDetails>, expectedSkuDetailsCount: Int) {
        val skusResult = skusWithSkuDetails
        // Keying by sku collapses duplicates. Example: details for "a", "a" and "b" give a size of
        // 2.
        val newSkusDetailList = HashMap<String, SkuDetails>()
        for (skuDetails in skuDetailsList) {
            newSkusDetailList[skuDetails.sku] = skuDetails
        }
        val skuDetailsCount = newSkusDetailList.size
        // Example: 2 skus requested and 2 distinct found logs at info level. If 1 is found, the
        // error message is logged with Expected 2, Found 1.
        if (skuDetailsCount == expectedSkuDetailsCount)
            Timber.tag(TAG).i("onSkuDetailsResponse: Found $skuDetailsCount SkuDetails")
        else
            Timber.tag(TAG)
                .e("onSkuDetailsResponse: " +
                        "Expected $expectedSkuDetailsCount, Found $skuDetailsCount SkuDetails. " +
                        "Check to see if the SKUs you requested are correctly published " +
                        "in the Google Play Console.")
        // postValue delivers on the main thread later, so it is safe to call from the billing
        // callback thread.
        skusResult.postValue(newSkusDetailList)
    }


    private fun logUpdatePurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        val response = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.tag(TAG).d("onPurchasesUpdated: $response $debugMessage")
        // Only these four codes get extra handling. Any other code has only the debug line above.
        // Only OK leads on to processPurchases.
        when (response) {
            BillingClient.BillingResponseCode.DEVELOPER_ERROR ->
                Timber.tag(TAG)
                    .e("onPurchasesUpdated: Developer error means " +
                            "that Google Play does not recognize the configuration. " +
                            "If you are just getting started, " +
                            "make sure you have configured the application correctly " +
                            "in the Google Play Console. " +
                            "The SKU product ID must match and the APK you are using must be signed with " +
                            "release keys."
                    )
            BillingClient.BillingResponseCode.OK ->
                (purchases ?: listOf()).let {
                    Timber.tag(TAG).d("onPurchasesUpdated: Response OK")
                    processPurchases(it)
                }
            BillingClient.BillingResponseCode.USER_CANCELED->
                Timber.tag(TAG)
                    .i("onPurchasesUpdated: User canceled the purchase")
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                Timber.tag(TAG)
                    .i("onPurchasesUpdated: The user already owns this item")
        }
    }

    // ----------------------------------------------------------------------------------
    // Purchase processing
    // ----------------------------------------------------------------------------------
    private fun processPurchases(purchasesList: List<Purchase>) {
        Timber.tag(TAG).d("processPurchases: ${purchasesList.size} purchase(s)")

        if (isUnchangedPurchaseList(purchasesList)) {
            Timber.tag(TAG).d("processPurchases: Purchase list has not changed")
            return
        }
        // Listener updates go to purchaseUpdateEvent. Queried purchases go to the separate
        // purchases LiveData in processCurrentPurchases.
        purchaseUpdateEvent.postValue(purchasesList)
        logAcknowledgementStatus(purchasesList)
    }

    private fun processCurrentPurchases(purchasesList: List<Purchase>) {
        Timber.tag(TAG).d("processPurchases: ${purchasesList.size} purchase(s)")

        if (isUnchangedPurchaseList(purchasesList)) {
            Timber.tag(TAG).d("processPurchases: Purchase list has not changed")
            return
        }
        purchases.postValue(purchasesList)
        logAcknowledgementStatus(purchasesList)
    }

    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        // Example: three purchases with two acknowledged log acknowledged=2 unacknowledged=1.
        var ack_yes = 0
        var ack_no = 0
        for (purchase in purchasesList) {
            if (purchase.isAcknowledged) {
                ack_yes++
            } else {
                ack_no++
            }
        }
        Timber.tag(TAG)
            .d("logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
    }

    private fun isUnchangedPurchaseList(purchasesList: List<Purchase>): Boolean {
        return false
    }
}
