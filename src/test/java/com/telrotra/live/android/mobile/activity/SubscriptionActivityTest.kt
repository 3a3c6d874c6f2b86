/*
 * Drives SubscriptionActivity through the Driver rule, opening it from a running MainActivity via
 * NavigationHelper, and checks the product list, restore and purchase against the backend and a
 * billing client from stub.billing. Tests that need a store with purchases override Koin's
 * BillingClientHelper factory with one that builds PayingStore. PayingStore answers each purchase
 * flow at once with a monthly purchase. Each outcome is then checked in the user's profile as the
 * backend returns it.
 */
package com.telrotra.live.android.mobile.activity

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.telrotra.live.android.core.common.helpers.payment.BillingClientHelper
import com.telrotra.live.android.core.presentation.recyclerview.BaseRecyclerView
import com.telrotra.live.android.mobile.Driver
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.Screens
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.billing.StoreBillingClient

/**
 * SubscriptionActivity as the profile's Subscription row opens it (or, where said, as the feed does
 * for a locked stream), against the backend stand-in and the store stand-in, which has been paid
 * nothing unless a test says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class)
class SubscriptionActivityTest {
    @get:Rule val app = Driver()

    /**
     * waitForStart returns the intent the navigation issued, and launch starts the activity from
     * that intent.
     */
    private fun openSubscription(token: String, fromFeed: Boolean = false): SubscriptionActivity {
        val main = app.openMain(token)
        NavigationHelper.navigateToSubscriptionActivity(main, fromFeed)
        return app.launch(app.waitForStart(SubscriptionActivity::class.java))
    }

    /**
     * Polls until every given text is on screen; the joined texts name the wait if it fails.
     */
    private fun SubscriptionActivity.waitForTexts(vararg texts: String) =
        app.waitFor(texts.joinToString()) { Screens.texts(this).containsAll(texts.toList()) }

    private fun SubscriptionActivity.products() = findViewById<BaseRecyclerView>(R.id.recycler_view)!!

    /** From here on the store answers as one where [owned] has been bought. */
    private fun payingStore(owned: MutableList<Purchase> = mutableListOf()) = loadKoinModules(module {
        // This factory replaces the app's BillingClientHelper definition, so every helper built
        // afterwards wraps a PayingStore sharing the same owned list; it must run before the
        // activity opens.
        factory { BillingClientHelper(androidApplication()) { context, listener -> PayingStore(context, listener, owned) } }
    })

    /** Picks the monthly plan (the third product) and confirms it in the store's purchase flow. */
    private fun SubscriptionActivity.buyMonthly() {
        // Waiting for the Monthly label makes sure the list has loaded before the row at 0-based
        // position 2 is clicked.
        waitForTexts("Monthly")
        products().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Subscribe is tapped only once the list reports the third row as selected.
        app.waitFor("the monthly plan picked") { products().selectedPosition() == 2 }
        findViewById<TextView>(R.id.btn_subscribe)!!.performClick()
    }

    /**
     * The plan object inside the tok-marco profile, as the backend stores it.
     */
    private fun backendPlan() = app.backendGet("user/profile", "tok-marco").getAsJsonObject("helbizlive")

    @Test
    fun userWithoutSubscriptionSeesTheProductsWithTheirPrices() {
        val subscription = openSubscription("tok-marco")
        subscription.waitForTexts("Match pass", "€2.99", "Season pass", "€49.99", "Monthly", "€9.99")
        // Yearly, the fourth product at position 3, is checked only after scrolling to it.
        subscription.products().scrollToPosition(3)
        subscription.waitForTexts("Yearly", "€79.99")
    }

    @Test
    fun restoreWithTheUnpaidStoreFindsNoSubscription() {
        val subscription = openSubscription("tok-marco")
        subscription.waitForTexts("Monthly")
        subscription.findViewById<TextView>(R.id.txt_restore)!!.performClick()
        app.waitFor("the dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text ==
                "There is no subscription on this account to restore."
        }
        // A restore that found nothing must leave the plan inactive at the backend.
        assertFalse(backendPlan().get("active").asBoolean)
    }

    @Test
    fun subscribedUserSeesTheActivePlansDetails() {
        // tok-anna is seeded with an active monthly plan, so the details view shows instead of the
        // products.
        openSubscription("tok-anna").waitForTexts("Subscription details", "Monthly", "Renewal date", "Google Play")
    }

    @Test
    fun buyingTheMonthlyPlanFromAPayingStoreClaimsItAndShowsTheActivePlan() {
        payingStore()
        val subscription = openSubscription("tok-marco")
        subscription.buyMonthly()
        subscription.waitForTexts("Subscription details", "Monthly")
        // The purchase reached the backend, which now reports the plan active and named Monthly.
        assertTrue(backendPlan().get("active").asBoolean)
        assertEquals("Monthly", backendPlan().get("nickname").asString)
    }

    @Test
    fun purchaseFromTheFeedReturnsToItWithResultOk() {
        payingStore()
        val subscription = openSubscription("tok-marco", fromFeed = true)
        subscription.buyMonthly()
        app.waitFor("the screen to close") { subscription.isFinishing }
        // Opened from the feed, the screen closes after a purchase and hands RESULT_OK back to its
        // caller.
        assertEquals(Activity.RESULT_OK, shadowOf(subscription).resultCode)
        assertTrue(backendPlan().get("active").asBoolean)
    }

    @Test
    fun restoreClaimsTheLatestOfTheStoresPurchases() {
        // Two yearly purchases at 1 000 and 2 000 ms and a monthly one at 3 000 ms are listed out
        // of time order; restore must claim the monthly, latest by purchaseTime, not yearly[1],
        // which comes last in the list.
        val yearly = listOf(1_000L, 2_000L).map { purchase("telrotra.live.yearly", "paid-yearly-$it", it) }
        payingStore(mutableListOf(yearly[0], purchase("telrotra.live.monthly", "paid-monthly", 3_000), yearly[1]))
        val subscription = openSubscription("tok-marco")
        subscription.waitForTexts("Monthly")
        subscription.findViewById<TextView>(R.id.txt_restore)!!.performClick()
        subscription.waitForTexts("Subscription details", "Monthly")
        assertEquals("Monthly", backendPlan().get("nickname").asString)
    }

    /** The store of a user who pays: what [owned] holds, and the purchase flow ends with the monthly plan bought. */
    private class PayingStore(context: Context, listener: PurchasesUpdatedListener, private val owned: MutableList<Purchase>) :
        StoreBillingClient(context, listener) {

        // the tests buy plans only, no one-time passes
        override fun purchases(skuType: String) = if (skuType == SkuType.SUBS) owned.toList() else emptyList()

        /**
         * Every flow succeeds. A monthly purchase stamped with the current time is appended to
         * owned and reported to the listener, so later purchases() queries include it.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = result(BillingResponseCode.OK).also {
            owned += purchase("telrotra.live.monthly", "paid-monthly", System.currentTimeMillis())
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(owned.last()))
        }
    }

    private companion object {
        /**
         * Builds a Purchase from the JSON the billing library parses; the token also forms the
         * order id, so each token gives a distinct orderId.
         */
        fun purchase(sku: String, token: String, time: Long) = Purchase(
            """{"orderId":"GPA.$token","packageName":"com.telrotra.live.android.mobile","productId":"$sku",
                "purchaseTime":$time,"purchaseState":0,"purchaseToken":"$token","acknowledged":false}""", "signature")
    }
}
