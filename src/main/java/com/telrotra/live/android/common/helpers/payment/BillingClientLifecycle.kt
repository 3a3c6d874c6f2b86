/*
 * Ties a Play Billing client to a lifecycle owner and gives screens two LiveData values to
 * observe. onCreate builds the client with this class as its purchase listener, and then starts
 * the connection. A setup that reports OK triggers the subscription-details query, whose result
 * fills skusWithSkuDetails. The client field is set only between onCreate and onDestroy, so
 * launchBillingFlow can reach the store only in that window.
 */
package com.telrotra.live.android.common.helpers.payment

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.telrotra.live.android.data.repository.local.PreferenceHelper

/**
 * The Play Billing client for as long as its owner lives: it connects on create, ends on destroy,
 * and posts the purchases the store reports. Once connected it asks the store for the details of the
 * subscriptions saved in the preferences (the products the subscription screen shows), by id.
 */
class BillingClientLifecycle(private val app: Application) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * Filled through postValue from the billing callbacks. An OK update with a null list posts an
     * empty list. A non-OK result posts nothing and leaves the previous value.
     */
    val purchases = MutableLiveData<List<Purchase>>()

    /**
     * Built with associateBy on SkuDetails.sku, so each subscription id maps to one details
     * object. If two entries share a sku, the last one wins.
     */
    val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()

    private var billingClient: BillingClient? = null

    override fun onCreate(owner: LifecycleOwner) {
        val client = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup runs the query. onBillingServiceDisconnected does nothing, so a
                // failed setup or a later disconnect leaves this value as it was.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) querySkuDetails(client)
            }
            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the field after ending the connection makes launchBillingFlow return null from
        // then on.
        billingClient?.endConnection()
        billingClient = null
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            this.purchases.postValue(purchases.orEmpty())
        }
    }

    private fun querySkuDetails(client: BillingClient) {
        // Saved products whose id is null are dropped, so the query asks only for the ids that
        // exist.
        val skus = PreferenceHelper(app).products.mapNotNull { it.id }
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(skus).build()
        client.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skusWithSkuDetails.postValue(skuDetailsList.orEmpty().associateBy { it.sku })
            }
        }
    }

    /**
     * The value is the launch response code, or null when no client exists. The purchase itself is
     * reported later through onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int? =
        billingClient?.launchBillingFlow(activity, params)?.responseCode
}
