/*
 * Decides where the app goes after the splash screen. CheckIfUserLoggedIn reads preferences and
 * posts one action. OnUserLogIn, and OnTelrotraSharedCredentials when it carries a token, store
 * the token through userLoggedIn and post navigation to the main screen. The state never leaves
 * Init, and API events are ignored.
 */
package com.telrotra.live.android.core.presentation.viewmodel.splash

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class SplashViewModel : BaseViewModel<SplashContract.Event, SplashContract.State, SplashContract.Action>() {
    override fun createInitialState(): SplashContract.State {
        return SplashContract.State.Init
    }

    override fun handleUIEvent(event: SplashContract.Event) {
        when (event) {
            is SplashContract.Event.OnUserLogIn -> handleEvent(event)
            is SplashContract.Event.OnTelrotraSharedCredentials -> handleEvent(event)
            is SplashContract.Event.CheckIfUserLoggedIn -> handleEvent(event)
        }
    }

    private fun handleEvent(event: SplashContract.Event.OnUserLogIn) {
        // Null and false both skip the analytics event.
        if (event.isNewUser == true){
            analyticsHelper.trackAppFlyersEvent("APPFLYER_EVENT_CREATED_ACCOUNT")
        }
        userLoggedIn(event.accessToken)
    }

    private fun handleEvent(event: SplashContract.Event.OnTelrotraSharedCredentials) {
        // Without a token nothing is stored, so the user goes to login instead.
        if (event.accessToken != null)
            userLoggedIn(event.accessToken)
        else
            postAction(SplashContract.Action.NavigateToLoginScreen)
    }

    private fun handleEvent(@Suppress("UNUSED_PARAMETER")event: SplashContract.Event.CheckIfUserLoggedIn) {
        val action: SplashContract.Action
        // The branches run in order, so a stored token wins even when trySharedLogin is set;
        // shared credentials are checked only when no token is stored.
        action = when {
            preferenceHelper.accessToken != null -> SplashContract.Action.NavigateToMainScreen
            preferenceHelper.trySharedLogin -> SplashContract.Action.CheckTelrotraSharedCredentials
            else -> SplashContract.Action.NavigateToLoginScreen
        }
        postAction(action)
    }

    /**
     * The token is saved before navigating and is not checked here, so a null token from
     * OnUserLogIn is written as is.
     */
    private fun userLoggedIn(accessToken: String?) {
        preferenceHelper.accessToken = accessToken
        postAction(SplashContract.Action.NavigateToMainScreen)
    }

    override fun handleApiEvent(event: ApiEvent) {
    }
}
