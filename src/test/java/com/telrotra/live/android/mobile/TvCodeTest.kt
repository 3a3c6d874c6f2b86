/*
 * Tests sign-in by code from both ends against the BackendRule backend. The phone side drives
 * MainActivity to the profile screen and on to ConnectActivity, then types a code the backend
 * issued and checks that the backend marks it claimed. The TV side runs LoginCodeViewModel on a
 * bare activity's lifecycle, reads the code it shows, claims that code through the backend, and
 * expects one navigation action and the issued token to be saved. The backend is a class rule, so
 * one instance serves every test.
 */
package com.telrotra.live.android.mobile

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.presentation.viewmodel.tv.LoginCodeContract
import com.telrotra.live.android.core.presentation.viewmodel.tv.LoginCodeViewModel
import com.telrotra.live.android.mobile.Screens.awaitMain
import com.telrotra.live.android.mobile.Screens.awaitStart
import com.telrotra.live.android.mobile.activity.ConnectActivity
import com.telrotra.live.android.mobile.activity.MainActivity
import com.telrotra.live.android.mobile.extensions.navController
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import com.telrotra.profile.sdk.ProfileSDK
import com.telrotra.profile.ui.presentation.SettingsActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendRule

/** Watching on a TV by code: the phone claims a code a TV shows, and the TV signs in with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class)
class TvCodeTest {
    /**
     * An empty rule launches nothing itself; it reads the Compose content of whichever activity
     * Robolectric has started.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** ConnectActivity as the profile SDK's "Connect TV" row asks the app for it, from the feed's profile icon. */
    private fun connectTvFromProfile(): Intent {
        // Storing a token before MainActivity starts makes it open as the tok-marco user.
        PreferenceHelper(app).accessToken = "tok-marco"
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val profileIcon = hasClickAction() and hasContentDescriptionExactly("")
        // The main looper is idled inside the wait so the user load and the feed's composition can
        // advance; the wait ends once a user is stored and the icon exists, or fails after 10 000
        // ms.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            PreferenceHelper(app).user != null && compose.onAllNodes(profileIcon).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(profileIcon).performClick()
        awaitStart(SettingsActivity::class.java)
        // Calling the SDK listener's onConnectTV directly does what the row would, so the row
        // inside SettingsActivity is never searched for.
        ProfileSDK.getListener()!!.onConnectTV() // what the row calls
        // The default of true means a missing extra fails as well, so the intent must carry
        // FromFeed set to false.
        return awaitStart(ConnectActivity::class.java).also { assertFalse(it.getBooleanExtra("FromFeed", true)) }
    }

    @Test fun aTypedCodeConnectsTheTv() {
        // The backend issues a fresh, unclaimed code, as it would for a TV.
        val code = backend.call("live/tv/code").asJsonObject["code"].asString // as the TV asks for one
        val connect = Robolectric.buildActivity(ConnectActivity::class.java, connectTvFromProfile()).setup().get()
        connect.findViewById<View>(R.id.enter_code_text)!!.performClick()
        val field = connect.findViewById<EditText>(R.id.digit_code_edit)!!
        val done = connect.findViewById<View>(R.id.submit_button)!!

        // One character short of the full code, the submit button stays disabled.
        field.setText(code.dropLast(1))
        assertFalse(done.isEnabled)

        field.setText(code)
        done.performClick()
        // Success is judged by the nav controller's current destination, polled until it is the
        // success fragment.
        assertTrue(awaitMain { connect.navController().currentDestination?.id == R.id.connectSuccessFragment })
        val status = backend.call("live/tv/code/$code").asJsonObject
        assertEquals("CLAIMED", status["status"].asString)
        assertTrue(status["token"].asString.isNotEmpty())
    }

    @Test fun theTvShowsItsCodeAndSignsInOnceThePhoneClaimsIt() {
        // The view model comes from Koin's global container, as the app would inject it.
        val viewModel = GlobalContext.get().get<LoginCodeViewModel>()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val actions = mutableListOf<LoginCodeContract.Action>()
        // Collection starts before the view model observes the lifecycle, so any action it emits
        // once resumed is recorded.
        host.lifecycleScope.launch { viewModel.action.collect { actions += it } }
        // The host is already resumed by setup(), so adding the observer delivers the lifecycle
        // events up to resumed.
        host.lifecycle.addObserver(viewModel) // resumed

        assertTrue(awaitMain { viewModel.uiState.value is LoginCodeContract.State.CodeAcquired })
        val shown = (viewModel.uiState.value as LoginCodeContract.State.CodeAcquired).code
        // The shown code is two groups of four capitals or digits around " - ", such as "AB12 -
        // CD34"; the code itself is the failure message.
        assertTrue(shown, shown.matches(Regex("[A-Z0-9]{4} - [A-Z0-9]{4}")))

        // Dropping the separator gives the code the backend knows, so "AB12 - CD34" becomes
        // "AB12CD34".
        val code = shown.replace(" - ", "")
        backend.call("user/devices", "tok-marco", """{"code":"$code"}""") // the phone claims it
        assertTrue(awaitMain { actions.isNotEmpty() })
        // Exactly one action is expected, and no other.
        assertEquals(listOf(LoginCodeContract.Action.NavigateToLoginSuccessActivity), actions)
        assertEquals(backend.call("live/tv/code/$code").asJsonObject["token"].asString, PreferenceHelper(app).accessToken)
    }

    /**
     * Opened from the feed, ConnectActivity starts on the success fragment; recreate() checks that
     * the navigation state survives a configuration change rather than returning to the start
     * destination.
     */
    @Test fun theSuccessPageOpenedFromTheFeedStaysThroughARotation() {
        PreferenceHelper(app).accessToken = "tok-marco"
        val intent = Intent(app, ConnectActivity::class.java).putExtra(NavigationHelper.PARAM_FROM_FEED, true)
        val connect = Robolectric.buildActivity(ConnectActivity::class.java, intent).setup()
        assertEquals(R.id.connectSuccessFragment, connect.get().navController().currentDestination?.id)
        connect.recreate()
        assertEquals(R.id.connectSuccessFragment, connect.get().navController().currentDestination?.id)
    }

    companion object {
        /** Before the first Application starts, so the SDKs it hosts talk to the stand-in. */
        @ClassRule @JvmField
        val backend = BackendRule()
    }
}
