/*
 * Main-screen view model that turns UI clicks, user-fetch results and connectivity changes into
 * stored user data and navigation actions. Clicks arrive through handleUIEvent and use-case
 * results through handleApiEvent, and each is routed to a private handleEvent overload for its
 * event type. User data is read from and written to preferenceHelper. The user is fetched again on
 * every resume and every reconnect, but only while an access token is stored. Screen changes are
 * never performed here; they are posted as MainContract actions for the screen to carry out.
 */
package com.telrotra.live.android.ui.presentation.main

import com.telrotra.live.android.common.extensions.copyFrom
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.common.utils.retrofit.ServiceInterceptor
import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.domain.event.UserEvent
import com.telrotra.live.android.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.domain.params.base.NoParams
import com.telrotra.live.android.ui.presentation.base.BaseMVIViewModel
import com.telrotra.profile.data.entity.language.LanguageModel
import com.telrotra.profile.sdk.AppData
import com.telrotra.profile.sdk.UserData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@FlowPreview
@ExperimentalCoroutinesApi
class MainViewModel(private val getUserUseCase: GetUserUseCase, private val serviceInterceptor: ServiceInterceptor) :
    BaseMVIViewModel<MainContract.Event, MainContract.State, MainContract.Action>(), NetworkListener {

    /**
     * Passes itself as the NetworkListener, so the onAvailableAgain and onUnavailable overrides
     * below react to connectivity changes.
     */
    init {
        observeInternetConnectionStatus(this)
    }

    override fun createInitialState(): MainContract.State {
        return MainContract.State.Init
    }

    /**
     * Each resume re-fetches the user, so profile changes made on other screens come back into
     * preferences.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun handleUIEvent(event: MainContract.Event) {
        // Inside each branch the event is smart-cast to its subtype, which makes Kotlin pick the
        // matching private handleEvent overload instead of recursing into this method.
        when (event) {
            is MainContract.Event.OnProfileClick -> {
                handleEvent(event)
            }
            is MainContract.Event.OnSignOutClick -> {
                handleEvent(event)
            }
            is MainContract.Event.OnUserUpdate -> {
                handleEvent(event)
            }
        }
    }

    /**
     * Builds the payload for the profile screen. If either the stored user or the access token is
     * missing, no action is posted and the click has no visible effect.
     */
    private fun handleEvent(event: MainContract.Event.OnProfileClick) {
        ioScope.launch {
            val pref = preferenceHelper.user
            val token = preferenceHelper.accessToken
            pref?.let { user ->
                if (token != null) {
                    val appData = AppData(
                        serviceInterceptor = serviceInterceptor,
                        appVersion = "0.9.1",
                        termsUrl = "https://streaming.example/terms-of-service?nav=false",
                        privacyUrl = "https://streaming.example/privacy-policy?nav=false",
                        lottieLoader = "loader",
                        languages = listOf(LanguageModel.LANGUAGE_ENGLISH_USA, LanguageModel.LANGUAGE_ITALIAN)
                    )
                    // Copies the stored user field by field into the profile SDK's own UserData
                    // type.
                    val userData = UserData(
                        id = user.id,
                        email = user.email,
                        firstName = user.firstName,
                        lastName = user.lastName,
                        avatar = user.avatar,
                        phone = user.phone,
                        language = user.language,
                        agreedToTerms = user.agreedToTerms
                    )

                    postAction(MainContract.Action.NavigateToProfileScreen(Pair(appData, userData)))
                }
            }
        }
    }

    private fun handleEvent(event: MainContract.Event.OnSignOutClick) {
        // Clears all stored preferences, including the access token that refreshData checks,
        // before navigating to the splash screen.
        preferenceHelper.clear()
        postAction(MainContract.Action.NavigateToSplashScreen)
    }

    private fun handleEvent(event: MainContract.Event.OnUserUpdate) {
        ioScope.launch {
            val pref = preferenceHelper.user
            // Merges the updated fields into the stored user with copyFrom. If no user is stored,
            // the safe call yields null and the user stays unset.
            preferenceHelper.user = pref?.copyFrom(event.userData)
        }
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is UserEvent.GetUserSuccess -> {
                handleEvent(event)
            }
        }
    }

    /**
     * The save runs on ioScope while the analytics call runs at once, so analytics does not wait
     * for the save. The display name is first and last name joined by one space, for example "Ada
     * Lovelace".
     */
    private fun handleEvent(event: UserEvent.GetUserSuccess) {
        ioScope.launch { preferenceHelper.saveUserData(event.user) }
        event.user.let { user ->
            analyticsHelper.setUser(user.id, "${user.firstName} ${user.lastName}", user.email)
        }
    }

    private fun refreshData() {
        // Without a stored token the fetch is skipped entirely, so a signed-out state never
        // triggers a user request.
        if (preferenceHelper.accessToken != null) {
            executeGetUserUseCase()
        }
    }

    /**
     * Regaining connectivity refreshes the user and also asks the screen to reload its feed.
     */
    override fun onAvailableAgain() {
        refreshData()
        postAction(MainContract.Action.RefreshFeed)
    }

    /**
     * Losing connectivity triggers no action here.
     */
    override fun onUnavailable() {
    }

    /**
     * API calls
     */
    private fun executeGetUserUseCase() {
        executeInBackground(getUserUseCase, NoParams())
    }
}
