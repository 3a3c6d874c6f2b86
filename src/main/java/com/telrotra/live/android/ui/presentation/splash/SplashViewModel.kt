/*
 * Decides the app's first screen and stores the login token. On creation it posts exactly one
 * action from stored preferences. Results come back as events. A token from the login SDK is
 * always saved. A token from shared credentials is saved only when non-null, and a null one falls
 * back to the login screen. API events are ignored.
 */
package com.telrotra.live.android.ui.presentation.splash

import com.telrotra.live.android.common.utils.retrofit.ServiceInterceptor
import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.ui.presentation.base.BaseMVIViewModel
import com.telrotra.login.LoginType
import com.telrotra.login.sdk.LoginSetup

class SplashViewModel(
    private val serviceInterceptor: ServiceInterceptor,

    ) :
    BaseMVIViewModel<SplashContract.Event, SplashContract.State, SplashContract.Action>() {


    init {

        // Choose the first screen from the stored login state.
        var action = if (preferenceHelper.accessToken != null) {
            SplashContract.Action.NavigateToMainScreen
        }
        else if (preferenceHelper.trySharedLogin) {
            SplashContract.Action.CheckTelrotraSharedCredentials
        }
        else {
            SplashContract.Action.NavigateToLoginScreen(generateLoginSetup())
        }
        postAction(action)
    }

    override fun handleApiEvent(event: ApiEvent) {


    }

    /**
     * Init is the only state, so the state never changes.
     */
    override fun createInitialState() = SplashContract.State.Init

    override fun handleUIEvent(event: SplashContract.Event) {
        when (event) {
            is SplashContract.Event.OnUserLogIn -> handleEvent(event)
            is SplashContract.Event.OnTelrotraSharedCredentials -> handleEvent(event)
        }
    }

    private fun handleEvent(event: SplashContract.Event.OnUserLogIn) {
        // Stored even when null, since the activity posts this only after RESULT_OK.
        userLoggedIn(event.accessToken)
    }

    private fun handleEvent(event: SplashContract.Event.OnTelrotraSharedCredentials) {
        if (event.accessToken != null) {
            userLoggedIn(event.accessToken)
        }
        else {
            postAction(SplashContract.Action.NavigateToLoginScreen(generateLoginSetup()))
        }
    }

    private fun userLoggedIn(accessToken: String?) {
        // Written before NavigateToMainScreen is posted, so preferences hold the token before the
        // action is sent.
        preferenceHelper.accessToken = accessToken
        postAction(SplashContract.Action.NavigateToMainScreen)
    }

    private fun generateLoginSetup(): LoginSetup {
        // A new LoginSetup with fixed values is built for each request for the login screen.
        return LoginSetup(
            "https://api.company.example/prod/",
            LoginType.LIVE,
            "loader"
        )
    }

}
