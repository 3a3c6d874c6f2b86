package com.telrotra.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telrotra.profile.common.helpers.LokaliseManager
import com.telrotra.profile.data.repository.local.ProfilePreferencesHelper
import com.telrotra.profile.module.R
import com.telrotra.profile.sdk.ProfileDeeplinkType
import com.telrotra.profile.sdk.ProfileSDK
import com.telrotra.profile.sdk.UserData
import com.telrotra.profile.ui.presentation.SettingsActivity
import com.telrotra.profile.ui.presentation.webView.WebViewActivity
import java.io.File
import java.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zendesk.messaging.MessagingActivity
import zendesk.support.guide.HelpCenterActivity

/** Each job of the profile SDK, from ProfileSDK.start through SettingsActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApp::class, qualifiers = "w400dp-h1000dp") // every row on screen
class SettingsActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val listener = RecordingListener()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val started = mutableListOf<Intent>()

    private fun openSettings(deeplink: String? = null): ActivityScenario<SettingsActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val user = UserData("u-marco", "marco@example.com", "Marco", "Bianchi", null, "+393334445566", "en", true)
        ProfileSDK.start(host, user, listener, deeplink)
        return ActivityScenario.launch<SettingsActivity>(shadowOf(host).nextStartedActivityForResult.intent)
            .also { if (deeplink == null) waitFor { compose.onAllNodesWithText("Hello Marco").fetchSemanticsNodes().isNotEmpty() } }
    }

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /** Runs what the background threads posted to the main thread while it waits. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun waitForStart(match: (Intent) -> Boolean): Intent {
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }; started.any(match) }
        return started.first(match)
    }

    /** The user as the backend holds it, or null once the account is gone. */
    private fun backendUser(): JsonObject? {
        val request = Request.Builder().url(ProfileTestApp.backend!!.url() + "user/profile").header("x-access-token", ProfileTestApp.TOKEN).build()
        return OkHttpClient().newCall(request).execute().use { if (it.isSuccessful) JsonParser.parseString(it.body!!.string()).asJsonObject else null }
    }

    private fun openFirstNameUpdate() {
        click("Account")
        click("Marco")
        compose.onNode(hasSetTextAction()).assertExists()
    }

    @Test fun settingsListShowsTheUserAndEveryRow() {
        openSettings()
        compose.onNodeWithText("Marco Bianchi").assertExists()
        listOf("Account", "Devices", "Connect TV", "Subscription", "Language", "Support", "Terms of service", "Privacy policy", "About", "Sign out")
            .forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test fun accountChangesTheFirstNameAtTheBackendAndTellsTheListener() {
        openSettings()
        openFirstNameUpdate()
        compose.onNode(hasSetTextAction()).performTextReplacement("Mario")
        click("Update")
        waitFor { "updateUser Mario" in listener.calls }
        assertEquals("Mario", backendUser()!!.get("firstName").asString)
        compose.onNodeWithText("Mario").assertExists()
    }

    @Test fun anEmptyNameIsNotSent() {
        openSettings()
        openFirstNameUpdate()
        compose.onNode(hasSetTextAction()).performTextClearance()
        click("Update")
        compose.onNode(hasSetTextAction()).assertExists()
        assertEquals(emptyList<String>(), listener.calls)
        assertEquals("Marco", backendUser()!!.get("firstName").asString)
    }

    @Test fun anAvatarFromTheGalleryIsUploaded() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val scenario = openSettings()
        click("Account")
        compose.onAllNodes(hasClickAction())[1].performClick() // the avatar, after the back arrow
        click("Gallery")
        val pick = waitForStart { it.action == Intent.ACTION_PICK }
        val image = File(app.cacheDir, "me.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        scenario.onActivity { shadowOf(it).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image))) }
        waitFor { "avatars/u-marco" in "${backendUser()!!.get("avatar")}" }
    }

    @Test fun deletingTheAccountLogsOut() {
        openSettings()
        click("Account")
        click("Delete account")
        click("Confirm")
        waitFor { "logout" in listener.calls }
        assertNull(backendUser())
    }

    @Test fun aPickedLanguageIsStoredAndReported() {
        val scenario = openSettings()
        click("Language")
        click("Italian")
        waitFor { "languageChange" in listener.calls }
        assertEquals("it", backendUser()!!.get("language").asString)
        assertEquals("it", LokaliseManager(app).getLanguage())
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test fun supportOpensFaqByDeepLinkAndTheChatAndDialler() {
        openSettings(ProfileDeeplinkType.FAQ.type)
        val faq = waitForStart { it.component?.className == HelpCenterActivity::class.java.name }
        assertArrayEquals(arrayOf("android"), faq.getStringArrayExtra(HelpCenterActivity.EXTRA_LABELS))
        click("Live chat")
        waitForStart { it.component?.className == MessagingActivity::class.java.name }
        click("Call customer support")
        assertEquals("+15555550100", waitForStart { it.action == Intent.ACTION_DIAL }.data!!.schemeSpecificPart)
    }

    @Test fun aboutShowsTheVersionAndTermsOpenInTheWebView() {
        shadowOf(app).checkActivities(true) // no browser here, so links fall back to the SDK's web view
        val scenario = openSettings()
        click("About")
        compose.onNodeWithText("1.2.3").assertExists()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("Terms of service")
        val web = waitForStart { it.component?.className == WebViewActivity::class.java.name }
        ActivityScenario.launch<WebViewActivity>(web).onActivity {
            val webView = it.findViewById<ViewGroup>(R.id.layout_2)!!.getChildAt(0) as WebView
            assertEquals("https://terms.example/", shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test fun signOutClearsTheUserAndLogsOut() {
        openSettings()
        click("Sign out")
        click("Confirm")
        waitFor { "logout" in listener.calls }
        assertNull(ProfilePreferencesHelper(app).user)
    }

    @Test fun devicesConnectTvAndSubscriptionGoToTheApp() {
        openSettings()
        listOf("Devices", "Connect TV", "Subscription").forEach { click(it) }
        assertEquals(listOf("devices", "connectTV", "subscription SettingsActivity"), listener.calls)
    }

    private companion object {
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
