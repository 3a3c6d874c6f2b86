/*
 * Hosts the settings screens as Compose content and passes their outcomes on to the listener
 * registered with ProfileSDK. The navigation graph receives this activity as its
 * SettingsActivityCallback, so screen events come back through the callback methods below.
 * View-model state arrives through handleUIState, where only the Init state starts Zendesk setup
 * and then asks for the Zendesk locale. Language change and logout notify the listener and then
 * close the activity; subscription, devices and Connect TV only notify it.
 */
package com.telrotra.profile.ui.presentation

import android.os.Bundle
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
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
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : BaseComposeActivity(), SettingsActivityCallback {

    /**
     * Koin resolves the view model lazily, on first access.
     */
    override val viewModel: SettingsViewModel by viewModel()

    @OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screens' getViewModel calls are served by the host application's running Koin.
        setContent {
            KoinAndroidContext { ProfileTheme {
                Surface(color = MaterialTheme.colors.background) {
                    // Passing `this` lets every screen reach the callback methods without holding
                    // its own reference.
                    AppNavigation(activityCallback = this)
                }
            } }
        }
    }

    override fun handleUIState(state: UIState) {
        // Every other state is ignored here.
        if (state is SettingsContract.State.Init) handleInitState(state.user)
    }

    private fun handleInitState(user: User?) {
        // A null user is passed through unchanged.
        initializeZendesk(user)
        // Posted only after initializeZendesk has run for this Init state.
        viewModel.postEvent(SettingsContract.Event.SetZendeskLocale)
    }

    /**
     * Actions need no handling in this activity.
     */
    override fun handleAction(action: UIAction) {}

    override fun returnToCallerApp() {
        finishActivity()
    }

    override fun onLanguageUpdated() {
        // With no listener registered, the safe call skips the notification, but the activity
        // still finishes.
        ProfileSDK.getListener()?.onLanguageChange()
        finishActivity()
    }

    override fun onLogOutUser() {
        ProfileSDK.getListener()?.onLogout()
        finishActivity()
    }

    override fun onSubscriptionClick() {
        // The activity stays open after this call, so the listener receives a live activity.
        ProfileSDK.getListener()?.onSubscription(activity = this)
    }

    override fun onDevices() {
        ProfileSDK.getListener()?.onDevices()
    }

    override fun onConnectTV() {
        ProfileSDK.getListener()?.onConnectTV()
    }

    private fun finishActivity() {
        finish()
    }
}
