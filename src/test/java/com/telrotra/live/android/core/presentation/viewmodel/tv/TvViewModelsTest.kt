/*
 * Drives the TV screens' view models under Robolectric with the real application, through the
 * Driver rule. The rule launches activities, waits for conditions and reads from and posts to the
 * backend. screensViewModel signs in with a token, launches an empty activity, gets the view model
 * for it and ties the view model to the activity's lifecycle. It also collects the view model's
 * actions into a single list shared by every view model in the test. Each test then posts events
 * and waits on state, actions or stored preferences.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.main.NotInServiceContract
import com.telrotra.live.android.core.presentation.viewmodel.main.NotInServiceViewModel
import com.telrotra.live.android.core.presentation.viewmodel.subscription.SubscriptionRequiredContract
import com.telrotra.live.android.core.presentation.viewmodel.subscription.SubscriptionRequiredViewModel
import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogContract.Action.ClosePlayer
import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogContract.Action.CloseApp
import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogContract.Action.NavigateBack
import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogContract.Action.NavigateToLoginActivity
import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogContract.Action.PlayVideoAgain
import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogContract.Event.OnBackPressed
import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogContract.Event.OnCancel
import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogContract.Event.OnOK
import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogContract.Event.OnRetry
import com.telrotra.live.android.mobile.Driver
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The view models of the TV app's screens, from the app's Koin graph, held and observed by a screen
 * as the TV screens hold theirs, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class)
class TvViewModelsTest {
    @get:Rule val app = Driver()
    /**
     * Created on first use inside a test, after the rule has run.
     */
    private val prefs by lazy { PreferenceHelper(app.application) }
    /**
     * Holds every action from every view model launched in the test, in the order they were
     * emitted. Tests clear it between steps.
     */
    private val actions = mutableListOf<UIAction>()

    /** The screen's view model, observing the screen's lifecycle; its actions are collected into [actions]. */
    private inline fun <reified T : BaseViewModel<*, *, *>> screensViewModel(token: String): T {
        // The token is stored before launch, so any call the view model makes when created carries
        // this token.
        prefs.accessToken = token
        val screen = app.launch<ComponentActivity>(Intent(app.application, ComponentActivity::class.java))
        // The view model is added as an observer of the screen's lifecycle, so it receives the
        // screen's lifecycle events from here on.
        return screen.getViewModel<T>().also { viewModel ->
            screen.lifecycle.addObserver(viewModel)
            screen.lifecycleScope.launch { viewModel.action.collect { actions += it } }
        }
    }

    @Test
    fun settingsLoadsTheSignedInUser() {
        val settings = screensViewModel<SettingsViewModel>("tok-anna")
        // Waits until the state becomes UserLoaded. The label says what is being waited for.
        app.waitFor("the user") { settings.uiState.value is SettingsContract.State.UserLoaded }
        val user = (settings.uiState.value as SettingsContract.State.UserLoaded).user
        // The loaded user must be the account that belongs to the token.
        assertEquals("Anna Rossi" to "anna@example.com", "${user.firstName} ${user.lastName}" to user.email)
    }

    @Test
    fun languageIsSentAndReported() {
        val language = screensViewModel<LanguageViewModel>("tok-marco")
        // The change is checked in three places below: one reporting action, the profile on the
        // backend, and the stored user.
        language.postEvent(LanguageContract.Event.ChangeLanguage("it"))
        app.waitFor("the change reported") { actions.isNotEmpty() }
        assertEquals(listOf(LanguageContract.Action.OnLanguageChanged("it")), actions)
        // Reads the profile back with the same token to show the change was sent, not only kept
        // locally.
        assertEquals("it", app.backendGet("user/profile", "tok-marco").get("language").asString)
        assertEquals("it", prefs.user?.language)
    }

    @Test
    fun errorDialogActsOnItsErrorKeys() {
        val dialog = screensViewModel<ErrorDialogViewModel>("tok-anna")
        // Each event carries an error key. The expected actions below pair with these events one
        // by one, in order.
        val events = listOf(
            OnRetry("player_error"), OnRetry("network_error"),
            OnCancel("tv_activation_error"), OnCancel("player_error"), OnCancel(null),
            OnOK("another_device_is_active"), OnOK("player_error"), OnBackPressed("player_error"), OnBackPressed("another_device_is_active"),
        )
        events.forEach { event ->
            dialog.postEvent(event)
            // Waits until this event has added exactly one action. indexOf is reliable here
            // because no event appears twice in the list.
            app.waitFor("the action for $event") { actions.size == events.indexOf(event) + 1 }
        }
        // Retry: player_error plays again and network_error goes back. Cancel: tv_activation_error
        // goes to the login, player_error closes the player and a null key closes the app. OK:
        // another_device_is_active closes the player and player_error goes back. Back:
        // player_error closes the player and another_device_is_active goes back.
        assertEquals(listOf(PlayVideoAgain, NavigateBack, NavigateToLoginActivity, ClosePlayer, CloseApp,
            ClosePlayer, NavigateBack, ClosePlayer, NavigateBack), actions)
        // None of these keys signs the user out, so the token is still stored.
        assertEquals("tok-anna", prefs.accessToken)

        // too many devices: the user is signed out before going to the login, by OK or by Back
        listOf(OnOK("too_many_devices"), OnBackPressed("too_many_devices")).forEach { event ->
            prefs.accessToken = "tok-anna"
            // Cleared so that the wait below sees only this event's action.
            actions.clear()
            dialog.postEvent(event)
            app.waitFor("the action for $event") { actions.isNotEmpty() }
            assertEquals(listOf<UIAction>(NavigateToLoginActivity), actions)
            assertNull(prefs.accessToken)
        }
    }

    /** Signed in on the TV's settings screen, which has fetched and stored the user. */
    private fun signedInOnSettings() {
        // Launching settings fetches the user. Waiting until it is stored gives the later steps a
        // user to clear.
        screensViewModel<SettingsViewModel>("tok-anna")
        app.waitFor("the stored user") { prefs.user != null }
    }

    @Test
    fun signOutAndNotInServiceClearTheUser() {
        signedInOnSettings()
        // A new screen and view model for signing out, using the same token.
        screensViewModel<SignOutViewModel>("tok-anna").postEvent(SignOutContract.Event.OnSignOut)
        app.waitFor("sign out") { actions.isNotEmpty() }
        assertEquals(listOf<UIAction>(SignOutContract.Action.NavigateToLoginActivity), actions)
        // The elvis chain is null only if both the token and the stored user are null.
        assertNull(prefs.accessToken ?: prefs.user)

        actions.clear()
        // Signs in again, because the sign-out above cleared both.
        signedInOnSettings()
        // Leaving the not-in-service screen with Back also signs the user out.
        screensViewModel<NotInServiceViewModel>("tok-anna").postEvent(NotInServiceContract.Event.OnBackPressed)
        app.waitFor("leaving for the login") { actions.isNotEmpty() }
        assertEquals(listOf<UIAction>(NotInServiceContract.Action.NavigateToLoginActivity), actions)
        assertNull(prefs.accessToken ?: prefs.user)
    }

    @Test
    fun subscriptionRequiredReportsSuccessOnceTheSubscriptionIsActive() {
        screensViewModel<SubscriptionRequiredViewModel>("tok-marco")
        Thread.sleep(1_000) // the first poll, right away: Marco has no subscription yet
        // Lets the screen's pending work run before checking that the first poll produced no
        // action.
        app.letTimePass()
        assertEquals(emptyList<UIAction>(), actions)

        // the plan bought on the phone
        app.backendPost("pay/claim", "tok-marco", """{"token":"paid-monthly","subscriptionId":"telrotra.live.monthly"}""")
        // After the monthly plan is claimed for this token, this waits up to 20_000 for a later
        // poll to find the active subscription.
        app.waitFor("the next poll (every 10 s)", 20_000) { actions.isNotEmpty() }
        // Only the first action is checked, so later polls may add more.
        assertEquals(SubscriptionRequiredContract.Action.ShowSuccess, actions.first())
    }
}
