/*
 * Carries out the splash screen's side effects. SplashViewModel posts an action, and a private
 * handleAction overload picked by the action's type starts the work: a shared-credentials check,
 * the login SDK's flow, or navigation to the main activity. Results come back to the view model as
 * events. The login flow's outcome arrives in onActivityResult, where only RESULT_OK forwards a
 * token. The screen renders no state.
 */
package com.telrotra.live.android.ui.presentation.splash

import android.app.Activity
import android.content.Intent
import com.telrotra.live.android.R
import com.telrotra.live.android.common.extensions.navigateToMainActivity
import com.telrotra.live.android.core.common.helpers.login.TelrotraSharedLogin
import com.telrotra.live.android.databinding.ActivityNoLayoutBinding
import com.telrotra.live.android.ui.presentation.base.BaseMVIActivity
import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIState
import com.telrotra.login.sdk.LoginSDK
import org.koin.android.ext.android.inject

class SplashActivity : BaseMVIActivity<ActivityNoLayoutBinding>() {


    override val layoutId = R.layout.activity_no_layout

    override val viewModel: SplashViewModel by inject()

    /**
     * Only results carrying the login SDK's request code are handled here; all others go to the
     * superclass alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == LoginSDK.REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                // Any other result code, including a cancelled login, ends this activity without
                // posting an event.
                finish()
            } else {
                // The token is null if data or its "token" extra is missing; it is still posted as
                // is.
                val accessToken = data?.getStringExtra("token")
                viewModel.postEvent(SplashContract.Event.OnUserLogIn(accessToken))
            }
        }
    }

    override fun handleUIState(state: UIState) {
        //no state to handle really.
    }

    override fun handleAction(action: UIAction) {
        when (action) {
            is SplashContract.Action.CheckTelrotraSharedCredentials -> handleAction(action)
            is SplashContract.Action.NavigateToMainScreen -> handleAction(action)
            is SplashContract.Action.NavigateToLoginScreen -> handleAction(action)
        }
    }

    private fun handleAction(action: SplashContract.Action.CheckTelrotraSharedCredentials) {

        // The callback's value may be null, which makes the view model fall back to the login
        // screen.
        TelrotraSharedLogin.checkForCredentials(this) {
            viewModel.postEvent(SplashContract.Event.OnTelrotraSharedCredentials(it))
        }
    }

    private fun handleAction(action: SplashContract.Action.NavigateToLoginScreen) {
        // Its outcome is handled in onActivityResult when it carries LoginSDK.REQUEST_CODE.
        LoginSDK.register(this)
    }

    private fun handleAction(action: SplashContract.Action.NavigateToMainScreen) {
        this.navigateToMainActivity()
    }
}
