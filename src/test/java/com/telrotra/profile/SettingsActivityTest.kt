/*
 * Exercises the profile SDK's settings screen under Robolectric with an empty Compose rule, so the
 * tests launch SettingsActivity themselves and find its nodes by text or by semantics. Each test
 * first creates and verifies an account over HTTP at the backend served by BackendRule and stores
 * its token where the app reads it. It then opens settings from MainActivity's feed or through
 * ProfileSDK.start on a bare host. Started activities are drained into one list, results go back
 * with receiveResult, and the backend is read again to confirm each change.
 */
package com.telrotra.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import com.telrotra.live.android.mobile.activity.ConnectActivity
import com.telrotra.live.android.mobile.activity.DevicesActivity
import com.telrotra.live.android.mobile.activity.MainActivity
import com.telrotra.live.android.mobile.activity.SplashActivity
import com.telrotra.live.android.mobile.activity.SubscriptionActivity
import com.telrotra.profile.common.helpers.LokaliseManager
import com.telrotra.profile.data.repository.local.ProfilePreferencesHelper
import com.telrotra.profile.module.R
import com.telrotra.profile.sdk.ProfileDeeplinkType
import com.telrotra.profile.sdk.ProfileListener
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
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendRule
import zendesk.messaging.MessagingActivity
import zendesk.support.guide.HelpCenterActivity

/**
 * Each job of the profile SDK, through SettingsActivity as the app opens it (the feed's profile icon,
 * MainNavigation's listener, ProfileSDK.start), against the backend stand-in. Jobs the SDK answers by
 * itself start it with a recording listener. Each test signs up its own account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class, qualifiers = "w400dp-h1000dp") // every row on screen
class SettingsActivityTest {
    /**
     * The empty rule launches nothing; it only finds the Compose content of whatever activity the
     * test has launched.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * The listener is only wired in by openSettings; a test opened from the feed goes through the
     * app's own listener instead.
     */
    private val listener = RecordingListener()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Intents are collected here because reading one from the shadow application removes it, and
     * later searches must still see earlier starts.
     */
    private val started = mutableListOf<Intent>()
    /**
     * user and token are set by signUp, and main only by openSettingsFromFeed, so tests opened
     * with openSettings must not read main.
     */
    private lateinit var user: UserData
    private lateinit var token: String
    private lateinit var main: MainActivity

    /** A new account at the backend, signed in on the app as the login SDK leaves it: its token stored. */
    private fun signUp() {
        // The counter in the companion object gives each sign-up in a run a different email, so
        // the backend never sees the same account twice.
        val email = "fan${++accounts}@example.com"
        val id = post("user/create", """{"email":"$email","phone":"$PHONE","password":"Goal2024x","firstName":"Marco","lastName":"Bianchi"}""")
            .getAsJsonObject("result").get("userId").asString
        // Verification takes the code the backend recorded for the create call just before it,
        // plus the new user id, and returns the session token.
        token = post("user/mobile/verify/${backend.server.lastSmsCode()}/$id", "{}").get("token").asString
        // Storing the token here leaves the app as if the login SDK had just signed in.
        PreferenceHelper(app).accessToken = token
        user = UserData(id, email, "Marco", "Bianchi", null, PHONE, "en", true)
    }

    /**
     * The backend call's JSON answer is returned as an object; a non-object answer throws.
     */
    private fun post(path: String, json: String): JsonObject = backend.call(path, json = json).asJsonObject

    /** As the app opens settings: the feed's profile icon, once the main screen has the user. */
    private fun openSettingsFromFeed(): ActivityScenario<SettingsActivity> {
        signUp()
        // setup() resumes MainActivity, which then loads the user with the stored token.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The profile icon is matched as the clickable node with an empty content description.
        val profileIcon = hasClickAction() and hasContentDescriptionExactly("")
        // Clicking before the user is stored could open settings without a user, so both
        // conditions are awaited.
        waitFor { PreferenceHelper(app).user != null && compose.onAllNodes(profileIcon).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(profileIcon).performClick()
        // The click only records the start, so the intent is taken from the drained list and
        // launched here.
        return launchSettings(waitForStart { it.component?.className == SettingsActivity::class.java.name })
    }

    private fun openSettings(deeplink: String? = null): ActivityScenario<SettingsActivity> {
        signUp()
        // A plain Activity is enough as the host, because ProfileSDK.start only needs something to
        // start settings for a result.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfileSDK.start(host, user, listener, deeplink)
        // With a deep link, settings may open on another page, so the wait for the greeting on the
        // list is skipped.
        return launchSettings(shadowOf(host).nextStartedActivityForResult.intent, deeplink == null)
    }

    private fun launchSettings(intent: Intent, toList: Boolean = true) = ActivityScenario.launch<SettingsActivity>(intent)
        .also { if (toList) waitFor { compose.onAllNodesWithText("Hello Marco").fetchSemanticsNodes().isNotEmpty() } }

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /** Runs what the background threads posted to the main thread while it waits. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun waitForStart(match: (Intent) -> Boolean): Intent {
        // generateSequence ends when nextStartedActivity returns null, so every pending start is
        // moved into the list on each poll.
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }; started.any(match) }
        // The first matching intent is returned, even one started before this call.
        return started.first(match)
    }

    /** The user as the backend holds it, or null once the account is gone. */
    private fun backendUser(): JsonObject? {
        // The profile is read over plain HTTP with the token, apart from the app's own client.
        val request = Request.Builder().url(backend.server.url() + "user/profile").header("x-access-token", token).build()
        // A failed response gives null, which is how the deleted account is detected.
        return OkHttpClient().newCall(request).execute().use { if (it.isSuccessful) JsonParser.parseString(it.body!!.string()).asJsonObject else null }
    }

    /** Account, the avatar (after the back arrow), then [source] in its picker: the intent that this starts. */
    private fun pickAvatarFrom(source: String, action: String): Intent {
        click("Account")
        // Index 1 is the second clickable node on the Account page, the avatar after the back
        // arrow.
        compose.onAllNodes(hasClickAction())[1].performClick()
        click(source)
        return waitForStart { it.action == action }
    }

    /**
     * The avatar field is turned into a string, which holds the path once an upload has been
     * stored for this user.
     */
    private fun waitForAvatar() = waitFor { "avatars/${user.id}" in "${backendUser()!!.get("avatar")}" }

    private fun openFirstNameUpdate() {
        click("Account")
        click("Marco")
        // This fails at once if tapping the name did not open an editor.
        compose.onNode(hasSetTextAction()).assertExists()
    }

    @Test fun settingsListShowsTheUserAndEveryRow() {
        openSettingsFromFeed()
        compose.onNodeWithText("Marco Bianchi").assertExists()
        listOf("Account", "Devices", "Connect TV", "Subscription", "Language", "Support", "Terms of service", "Privacy Policy", "About", "Sign out")
            .forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test fun accountChangesTheFirstNameAtTheBackendAndInTheApp() {
        openSettingsFromFeed()
        openFirstNameUpdate()
        compose.onNode(hasSetTextAction()).performTextReplacement("Mario")
        click("Update")
        // The app's stored user is awaited first; the backend check that follows can then read it
        // synchronously.
        waitFor { PreferenceHelper(app).user?.firstName == "Mario" }
        assertEquals("Mario", backendUser()!!.get("firstName").asString)
        compose.onNodeWithText("Mario").assertExists()
    }

    @Test fun aNameWithAnAmpersandOpensWholeInItsEditor() {
        openSettings().use {
            openFirstNameUpdate()
            compose.onNode(hasSetTextAction()).performTextReplacement("Marco & Co")
            click("Update")
            // Once no editable field remains, the editor has closed and the list shows the new
            // name.
            waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            click("Marco & Co")
            // Reopening must fill the editor with the whole value, ampersand and all.
            compose.onNode(hasSetTextAction() and hasText("Marco & Co")).assertExists()
        }
    }

    @Test fun anEmptyNameIsNotSent() {
        openSettings()
        openFirstNameUpdate()
        compose.onNode(hasSetTextAction()).performTextClearance()
        click("Update")
        // The editor stays open after Update when the field is empty.
        compose.onNode(hasSetTextAction()).assertExists()
        // No callback reached the host, so no user update was announced.
        assertEquals(emptyList<String>(), listener.calls)
        // The backend still holds the name given at sign-up.
        assertEquals("Marco", backendUser()!!.get("firstName").asString)
    }

    @Test fun anAvatarFromTheGalleryIsUploaded() {
        // The gallery path needs this permission before the picker starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val scenario = openSettings()
        val pick = pickAvatarFrom("Gallery", Intent.ACTION_PICK)
        // The Base64 constant is decoded and written to the cache as the file that the gallery
        // returns.
        val image = File(app.cacheDir, "me.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        // The picked file is returned as a file URI on the picker's intent, the same intent the
        // settings screen started.
        scenario.onActivity { shadowOf(it).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image))) }
        waitForAvatar()
    }

    /**
     * Native graphics mode encodes and decodes real pixels, so the uploaded image's size can be
     * measured.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLandscapePhotoIsCroppedToTheAvatarsShape() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openSettings().use { scenario ->
            val pick = pickAvatarFrom("Gallery", Intent.ACTION_PICK)
            val photo = File(app.cacheDir, "4x3.png") // as a camera takes it
            // The photo is 400 by 300, which is 4:3.
            photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            scenario.onActivity { shadowOf(it).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
            waitForAvatar()
        }
        val request = Request.Builder().url(backend.server.url() + "avatars/${user.id}").build()
        val avatar = OkHttpClient().newCall(request).execute().use { BitmapFactory.decodeStream(it.body!!.byteStream()) }
        // The stored avatar is 375 by 250, which is 3:2, so the upload was reshaped and did not
        // keep the photo's 4:3.
        assertEquals(listOf(375, 250), listOf(avatar.width, avatar.height))
    }

    @Test fun aPhotoTakenWhileTheScreenTurnsIsUploaded() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A resolver for the capture intent lets the camera intent start instead of finding no
        // handler.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        openSettings().use { scenario ->
            val capture = pickAvatarFrom("Camera", MediaStore.ACTION_IMAGE_CAPTURE)
            // The screen supplies the file the camera should write to, so the camera returns no
            // data of its own.
            assertTrue(capture.hasExtra(MediaStore.EXTRA_OUTPUT))
            // The screen created exactly one file in the Pictures directory, and the camera would
            // fill that file.
            val photo = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single() // behind that URI
            photo.writeBytes(Base64.getDecoder().decode(PNG))
            // The activity is destroyed and rebuilt before the result arrives, so the target file
            // must survive the recreation.
            scenario.recreate()
            // The result carries an empty intent, as a camera that wrote to EXTRA_OUTPUT returns.
            scenario.onActivity { shadowOf(it).receiveResult(capture, Activity.RESULT_OK, Intent()) }
            waitForAvatar()
        }
    }

    @Test fun deletingTheAccountLogsOut() {
        openSettings()
        click("Account")
        click("Delete account")
        click("Confirm")
        // Deleting the account reaches the host as the logout callback.
        waitFor { "logout" in listener.calls }
        // A null answer means the backend no longer accepts the token.
        assertNull(backendUser())
    }

    @Test fun aPickedLanguageIsStoredAndTheAppRecreated() {
        val scenario = openSettingsFromFeed()
        click("Language")
        click("Italian")
        // The app restarts its main screen for the new language, which destroys the instance the
        // test built.
        waitFor { main.isDestroyed } // recreated in the new language
        assertEquals("it", backendUser()!!.get("language").asString)
        // The language is kept locally as well as at the backend.
        assertEquals("it", LokaliseManager(app).getLanguage())
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test fun supportOpensFaqByDeepLinkAndTheChatAndDialler() {
        // This deep link opens the help centre straight away, without the list.
        openSettings(ProfileDeeplinkType.FAQ.type)
        val faq = waitForStart { it.component?.className == HelpCenterActivity::class.java.name }
        // The help centre is filtered to the android label.
        assertArrayEquals(arrayOf("android"), faq.getStringArrayExtra(HelpCenterActivity.EXTRA_LABELS))
        click("Live chat")
        waitForStart { it.component?.className == MessagingActivity::class.java.name }
        click("Call customer support")
        // The scheme-specific part of the dial URI is the number the dialler is given.
        assertEquals("+15555550100", waitForStart { it.action == Intent.ACTION_DIAL }.data!!.schemeSpecificPart)
    }

    @Test fun aboutShowsTheVersionAndTermsOpenInTheWebView() {
        // Unresolvable intents now throw instead of being recorded.
        shadowOf(app).checkActivities(true) // no browser here, so links fall back to the SDK's web view
        val scenario = openSettings()
        click("About")
        compose.onNodeWithText("1.0").assertExists()
        // Back returns from About to the list, where the terms row is tapped.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("Terms of service")
        val web = waitForStart { it.component?.className == WebViewActivity::class.java.name }
        ActivityScenario.launch<WebViewActivity>(web).onActivity {
            // The WebView is the first child added to layout_2.
            val webView = it.findViewById<ViewGroup>(R.id.layout_2)!!.getChildAt(0) as WebView
            // The terms page URL is asked for with nav=false.
            assertEquals("https://streaming.example/terms-of-service?nav=false", shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test fun signOutClearsTheUserAndReturnsToTheSplash() {
        openSettingsFromFeed()
        click("Sign out")
        click("Confirm")
        // Sign out ends by starting the splash.
        waitForStart { it.component?.className == SplashActivity::class.java.name }
        // Both the profile SDK's stored user and the app's token are cleared.
        assertNull(ProfilePreferencesHelper(app).user)
        assertNull(PreferenceHelper(app).accessToken)
    }

    @Test fun devicesConnectTvAndSubscriptionOpenTheAppsScreens() {
        openSettingsFromFeed()
        // Each row starts its screen through the app, and Subscription is the last one clicked.
        listOf("Devices", "Connect TV", "Subscription").forEach { click(it) }
        waitForStart { it.component?.className == SubscriptionActivity::class.java.name }
        // The earlier two starts are found in the drained list, because waiting for Subscription
        // moved them there.
        assertTrue(started.map { it.component?.className }.containsAll(listOf(DevicesActivity::class.java.name, ConnectActivity::class.java.name)))
    }

    companion object {
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        const val PHONE = "+393330001122"
        /** Before the first Application starts, so the SDKs it hosts talk to the stand-in. */
        @ClassRule @JvmField
        val backend = BackendRule()
        /**
         * The counter starts at zero and is only ever incremented by signUp.
         */
        private var accounts = 0

    }
}

/** Records the SDK's calls to the host. */
private class RecordingListener : ProfileListener {
    /**
     * Each callback adds one string to this list, in the order the SDK makes them.
     */
    val calls = mutableListOf<String>()
    /**
     * The new first name is part of the entry, so a test can tell which update was made.
     */
    override fun onUpdateUser(userData: UserData) { calls += "updateUser ${userData.firstName}" }
    override fun onDevices() { calls += "devices" }
    override fun onSubscription(activity: Activity) { calls += "subscription ${activity.javaClass.simpleName}" }
    override fun onConnectTV() { calls += "connectTV" }
    override fun onLanguageChange() { calls += "languageChange" }
    override fun onLogout() { calls += "logout" }
}
