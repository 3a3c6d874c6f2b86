package com.telrotra.live.android.mobile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.activity.MainActivity
import java.time.Duration
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.backend.BackendRule

/**
 * Drives the app as its user does, for the tests of its screens (as a @Rule): the backend stand-in
 * for the test, a seeded user signed in as the login leaves it (the token stored), MainActivity
 * and its tabs, taps on what a screen shows, the activities a screen starts (launched here as the
 * system would), and the backend asked as another client of the same account would ask it. The
 * activities it launched are destroyed when the test ends, so none of them runs on into the next.
 */
class Driver : TestRule {
    val backend = BackendRule()
    val compose = createEmptyComposeRule()
    val application: Application get() = ApplicationProvider.getApplicationContext()
    private val started = mutableListOf<Intent>()
    private val launched = mutableListOf<ActivityController<*>>()

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(backend).around(compose).around(object : ExternalResource() {
            override fun after() = closeAll()
        }).apply(base, description)

    /**
     * Destroys the activities launched so far, as leaving the app does, and runs what they left on
     * the main thread: Robolectric drops what is still queued there when a test ends, and Compose's
     * main dispatcher, waiting for a run it had queued, would then never run again in this sandbox.
     */
    fun closeAll() {
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        letTimePass()
    }

    /** MainActivity for a seeded user, once the feed has fetched and stored the user. */
    fun openMain(token: String): MainActivity {
        PreferenceHelper(application).accessToken = token
        val main = launch<MainActivity>(Intent(application, MainActivity::class.java))
        waitFor("the signed-in user") { PreferenceHelper(application).user != null }
        // A device's clock has run since boot before its user taps: the app takes a tap within
        // 0.7 s of the last one (here, of boot) for a mis-click.
        letTimePass()
        return main
    }

    /** The page of Explore's league [name], opened from the main screen of [token]'s user. */
    fun openLeague(token: String, name: String) {
        openMain(token)
        tab("Explore")
        waitForTexts("Popular Leagues", name)
        click(name)
    }

    /** Moves the main looper's clock on, running what falls due, as time passing between taps. */
    fun letTimePass(duration: Duration = Duration.ofSeconds(1)) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Launches the activity an intent names, as the system does when the app starts it. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()
    }

    /** The tab with this label: of the bottom bar, a page or a filter. */
    fun tab(label: String) = click(hasText(label) and hasClickAction())

    fun click(text: String) = click(hasText(text))

    /** Taps the node [matcher] finds, once it is on screen. */
    fun click(matcher: SemanticsMatcher) {
        waitFor(matcher.description) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(matcher).performClick()
    }

    fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    fun waitForTexts(vararg texts: String) = waitFor(texts.joinToString()) { texts.all(::shows) }

    /** Runs what the app's threads posted to the main thread until [condition] holds. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) =
        runCatching { compose.waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idle(); condition() } }
            .getOrElse { throw AssertionError("timed out waiting for $what; shown: ${shownTexts()}", it) }

    /** The texts of every Compose window on screen (activities and dialogs). */
    fun shownTexts(): List<String> =
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { Screens.texts(it) }

    /** Takes the intent of the first activity of [type] that the app has started and not yet taken. */
    fun waitForStart(type: Class<out Activity>): Intent {
        waitFor("${type.simpleName} to start") { hasStarted(type) }
        return started.first { it.component?.className == type.name }.also { started -= it }
    }

    fun hasStarted(type: Class<out Activity>): Boolean {
        generateSequence { shadowOf(application).nextStartedActivity }.forEach { started += it }
        return started.any { it.component?.className == type.name }
    }

    /** The backend's answer to another client of the account holding [token]. */
    fun backendGet(path: String, token: String): JsonObject = backend.call(path, token).asJsonObject

    fun backendPost(path: String, token: String, json: String = "{}"): JsonObject =
        backend.call(path, token, json).asJsonObject

    companion object {
        /** A screen tall enough for the feed's first rails, a week of a schedule and a squad. */
        const val TALL_SCREEN = "w400dp-h1000dp"
    }
}
