package com.telrotra.profile.ui.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.extensions.initializeZendesk
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIState
import com.telrotra.profile.sdk.ProfileSDK
import com.telrotra.profile.ui.presentation.navigation.AppNavigation
import com.telrotra.profile.ui.presentation.theming.ProfileTheme
import com.telrotra.profile.ui.viewModels.settings.SettingsContract
import com.telrotra.profile.ui.viewModels.settings.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : BaseComposeActivity(), SettingsActivityCallback {

    override val viewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ProfileTheme {
                Surface(color = MaterialTheme.colors.background) {
                    // Passes the activity itself, so screens reach the host only through
                    // SettingsActivityCallback.
                    AppNavigation(activityCallback = this)
                }
            }
        }
    }

    override fun handleUIState(state: UIState) {
        // Only the Init state is acted on; every other state is ignored.
        if (state is SettingsContract.State.Init) handleInitState(state.user)
    }

    private fun handleInitState(user: User) {
        // Zendesk is set up with the user before the locale event is posted, and again on every
        // Init state.
        initializeZendesk(user)
        viewModel.postEvent(SettingsContract.Event.SetZendeskLocale)
    }

    override fun handleAction(action: UIAction) {}

    override fun returnToCallerApp() {
        finishActivity()
    }

    /**
     * With no listener set, only the activity closes; otherwise the listener is told first.
     */
    override fun onLanguageUpdated() {
        ProfileSDK.listener?.onLanguageChange()
        finishActivity()
    }

    override fun onLogOutUser() {
        ProfileSDK.listener?.onLogout()
        finishActivity()
    }

    /**
     * These only forward to the listener and leave settings open.
     */
    override fun onSubscriptionClick() {
        ProfileSDK.listener?.onSubscription(context = this)
    }

    override fun onDevices() {
        ProfileSDK.listener?.onDevices()
    }

    override fun onConnectTV() {
        ProfileSDK.listener?.onConnectTV()
    }

    private fun finishActivity() {
        finish()
    }
}
