/*
 * Drives the main screen by loading user and config data, connecting billing and pruning expired
 * reminders on lifecycle callbacks, then turning UI events and API results into State and Action
 * posts. UI events enter through handleUIEvent and API results through handleApiEvent, and each is
 * sent to a private handleEvent overload chosen by its smart-cast subtype. Work on preferences or
 * billing runs on ioScope. As a NetworkListener it reloads user and config again when connectivity
 * returns.
 */
package com.telrotra.live.android.core.presentation.viewmodel.main

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.telrotra.live.android.core.common.extensions.copyWith
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.common.helpers.payment.BillingClientHelper
import com.telrotra.live.android.core.common.helpers.payment.BillingStatus
import com.telrotra.live.android.core.common.utils.DateUtils
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.FeedEvent
import com.telrotra.live.android.core.domain.event.TVEvent
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.feed.GetConfigUseCase
import com.telrotra.live.android.core.domain.interactor.tv.ConnectTVUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.params.tv.TVParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.main.MainContract.Action
import com.telrotra.live.android.core.presentation.viewmodel.main.MainContract.Event
import com.telrotra.live.android.core.presentation.viewmodel.main.MainContract.State
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

class MainViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val connectTVUseCase: ConnectTVUseCase,
    private val billingClient: BillingClientHelper
) :
    BaseViewModel<Event, State, Action>(),
    NetworkListener {

    override fun createInitialState(): State {
        // The navigation icon is read from preferences here, and again in onResume and on
        // OnCheckMyClubNavigationIcon, so a changed preference shows up without recreating the
        // view model.
        return State.Config(preferenceHelper.myClubNavigationIcon())
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registers this view model so that onAvailableAgain and onUnavailable are called on
        // connectivity changes.
        observeInternetConnectionStatus(this)
        connectBillingClient()
        removeRemindersIfExpired()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // User and config are reloaded on every resume, not only on first creation.
        refreshData()
        // Acknowledgment runs on every resume as well as after each CONNECTED billing status.
        acknowledgePurchaseIfNeed()
        postState(State.Config(preferenceHelper.myClubNavigationIcon()))
    }

    override fun handleUIEvent(event: Event) {
        when (event) {
            is Event.OnLogout -> handleEvent(event)
            is Event.OnUserUpdate -> handleEvent(event)
            is Event.OnTrackSwrveEvent -> handleEvent(event)
            is Event.OnStreamFinishedPlaying -> handleEvent(event)
            is Event.OnInAppReviewResponse -> handleEvent(event)
            is Event.OnConnectTV -> handleEvent(event)
            is Event.OnCheckMyClubNavigationIcon -> handleEvent(event)
            is Event.OnUnavailableCountry -> handleEvent(event)
        }
    }

    private fun handleEvent(event: Event.OnTrackSwrveEvent) {
        analyticsHelper.trackSwrveEvent(event.event)
    }

    private fun handleEvent(event: Event.OnLogout) {
        // Every stored preference is wiped before navigating, so the splash screen starts with no
        // stored user.
        preferenceHelper.clear()
        postAction(Action.NavigateToSplashScreen)
    }

    private fun handleEvent(event: Event.OnUserUpdate) {
        ioScope.launch {
            // Only the name and avatar are replaced on the stored user; if no user is stored, the
            // safe call keeps it null.
            preferenceHelper.user = preferenceHelper.user?.copyWith(
                event.firstName,
                event.lastName,
                event.avatar
            )
        }
    }

    private fun handleEvent(event: Event.OnStreamFinishedPlaying) {
        ioScope.launch {
            val nowTime = Date().time
            val lastTime = preferenceHelper.inReviewDialogLastShowed

            val days = DateUtils.daysBetween(nowTime, lastTime)
            val minutes = DateUtils.minutesBetween(nowTime, event.playTime)

            // Both limits are strict: 31 days with 41 minutes shows the dialog, while 31 days with
            // exactly 40 minutes does not.
            val show = days > 30 && minutes > 40

            Timber.d("Days diff: $days, Minutes diff: $minutes, ShowInAppReviewDialog: $show")

            if (show) postAction(Action.ShowInAppReviewDialog)
        }
    }

    private fun handleEvent(event: Event.OnInAppReviewResponse) {
        // The time is stored for both success and failure, so the 30-day wait restarts either way.
        preferenceHelper.inReviewDialogLastShowed = Date().time
        val eventName = if (event.isSuccessful) "show_in_app_review_success" else
            "show_in_app_review_failed"
        // Only failures carry a bundle, holding the error message under the key "message".
        val bundle = if (event.isSuccessful) null else bundleOf("message" to event.errorMessage)
        analyticsHelper.track(eventName, bundle)
    }

    private fun handleEvent(event: Event.OnConnectTV) {
        executeConnectTVUseCase(event.code)
    }

    private fun handleEvent(event: Event.OnCheckMyClubNavigationIcon) {
        postState(State.Config(preferenceHelper.myClubNavigationIcon()))
    }

    private fun handleEvent(event: Event.OnUnavailableCountry) {
        postState(State.UnavailableCountry)
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is UserEvent.GetUserSuccess -> handleEvent(event)
            is FeedEvent.GetConfigSuccess -> handleEvent(event)
            is TVEvent.ConnectTVSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: UserEvent.GetUserSuccess) {
        postAction(Action.RefreshSettings)
        with(event.user) {
            // The full name is the first and last name joined by one space.
            analyticsHelper.setUser(id, "$firstName $lastName", email)
        }
    }

    private fun handleEvent(event: FeedEvent.GetConfigSuccess) {
        postState(
            State.ConfigTV(event.isLiveActive == true)
        )
    }

    private fun handleEvent(event: TVEvent.ConnectTVSuccess) {
        postAction(Action.NavigateToConnectActivity)
    }

    private fun connectBillingClient() {
        ioScope.launch {
            // Collection keeps running for every emitted status, so each reconnection to CONNECTED
            // triggers another acknowledgment check.
            billingClient.connect().collect {
                if (it.status == BillingStatus.CONNECTED) acknowledgePurchaseIfNeed()
            }
        }
    }

    fun acknowledgePurchaseIfNeed() {
        ioScope.launch {
            val purchases = billingClient.queryPurchases()
            // Only the purchase with the latest purchaseTime is checked, and older unacknowledged
            // purchases are left alone; an empty list does nothing.
            purchases.maxByOrNull { it.purchaseTime }?.let {
                if (!it.isAcknowledged) {
                    billingClient.acknowledgePurchase(it.purchaseToken)
                }
            }
        }
    }

    private fun removeRemindersIfExpired() {
        ioScope.launch {
            val time = System.currentTimeMillis()
            val reminders = preferenceHelper.reminders.toMutableMap()
            // filter builds a separate map, so removing keys from reminders inside forEach does
            // not modify the map being iterated. A null reminder or scheduleTime counts as 0, so
            // it is always removed.
            reminders.filter { time > it.value?.scheduleTime ?: 0L }.forEach {
                reminders.remove(it.key)
            }
            preferenceHelper.reminders = reminders
        }
    }

    private fun refreshData() {
        executeGetUserUseCase()
        executeGetConfigUseCase()
    }

    override fun onAvailableAgain() {
        refreshData()
        // Data is refreshed before the screen is told that the connection is back.
        postAction(Action.InternetAvailableAgain)
    }

    /**
     * Losing connectivity causes no state change here.
     */
    override fun onUnavailable() {
    }

    private fun executeGetUserUseCase() {
        executeInBackground(getUserUseCase, NoParams())
    }

    private fun executeGetConfigUseCase() {
        execute(getConfigUseCase, NoParams())
    }

    private fun executeConnectTVUseCase(code: String?) {
        // A null code is passed unchanged into the connect parameters.
        execute(connectTVUseCase, TVParams.ConnectTV(code))
    }
}
