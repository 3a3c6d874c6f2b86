/*
 * Sets match reminders from the bell buttons in the Serie B schedule and checks three results: the
 * alarms in Robolectric's AlarmManager shadow, the notification their broadcast posts, and the
 * reminders PreferenceHelper keeps under match ids. The boot test skips the UI. It stores two
 * reminders directly and expects one alarm for each after the boot broadcast.
 */
package com.telrotra.live.android.mobile.ui.explore.schedule

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonObject
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.mobile.Driver
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import com.telrotra.live.android.mobile.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Match reminders, set from the Serie B page's schedule, and the receiver that posts them and
 * sets them again after a reboot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class, qualifiers = Driver.TALL_SCREEN)
class ScheduleReminderTest {
    @get:Rule val app = Driver()
    /**
     * A getter, so each read returns the shadow's current list rather than one taken once.
     */
    private val alarms get() = shadowOf(app.application.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /** The schedule of the Serie B page, at the current week. */
    private fun openSchedule() {
        app.openLeague("tok-anna", "Serie B")
        app.tab("Schedule")
        app.waitForTexts("Venezia", "Bari")
    }

    /** Taps the bell in the first row that shows [team], then [reminder] and Done. */
    private fun remind(team: String, reminder: String) {
        // The bell is found by position, not text: the first clickable node with the bell's
        // description whose bounds overlap the team's row vertically, allowing 30 px below the
        // row.
        val row = app.compose.onAllNodesWithText(team)[0].fetchSemanticsNode().boundsInRoot
        val bells = app.compose.onAllNodes(hasClickAction() and hasContentDescription(""))
        val bell = (0 until bells.fetchSemanticsNodes().size).map { bells[it] }
            .first { it.fetchSemanticsNode().boundsInRoot.let { b -> b.top < row.bottom + 30 && b.bottom > row.top } }
        bell.performClick()
        // Both texts on screen show that the picker is open with the option listed.
        app.waitForTexts("Set a reminder", reminder)
        app.click(reminder)
        app.click("Done")
        // Polled because the picker's closing is not awaited by the Done click.
        app.waitFor("the picker to close") { !app.shows("Set a reminder") }
    }

    /** Venezia v Bari's kick-off, in ms, as the backend has it. */
    private fun kickOff(): Long = app.backendGet("live/schedule", "tok-anna").getAsJsonArray("matches")
        .map { it.asJsonObject }
        .first { it.getAsJsonObject("teams").let { t -> team(t, "home") == "Venezia" && team(t, "away") == "Bari" } }
        .getAsJsonObject("fixture").get("timestamp").asLong * 1000

    /**
     * Reads a team's name from a match's teams object, where side is home or away.
     */
    private fun team(teams: JsonObject, side: String) = teams.getAsJsonObject(side).get("name").asString

    @Test
    fun bellSetsAnAlarmWhoseBroadcastPostsTheNotificationAndDropsTheReminder() {
        openSchedule()
        remind("Venezia", "15 min")
        app.waitFor("the alarm") { alarms.isNotEmpty() }
        val alarm = alarms.single()
        // The alarm fires 15 × 60 000 = 900 000 ms before kick-off.
        assertEquals(kickOff() - 15 * 60_000, alarm.triggerAtTime)
        // The only stored reminder is keyed by Venezia v Bari's match id.
        assertEquals(setOf("10502"), PreferenceHelper(app.application).reminders.keys)

        // Sending the PendingIntent delivers the broadcast; idling the main looper lets the
        // receiver run before the checks.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(app.application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Venezia - Bari", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Starts in 15 minutes", notification.extras.getString(Notification.EXTRA_TEXT))
        // Tapping the notification opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
        // Once posted, the reminder is removed from storage.
        assertEquals(emptyMap<String, Reminder>(), PreferenceHelper(app.application).reminders)
    }

    @Test
    fun offCancelsTheAlarm() {
        openSchedule()
        remind("Venezia", "15 min")
        app.waitFor("the alarm") { alarms.isNotEmpty() }
        app.letTimePass() // a reminder's alarm is named by the time it was set
        remind("Venezia", "Off")
        // Choosing Off for the same match cancels the alarm and removes the stored reminder.
        app.waitFor("the alarm to be cancelled") { alarms.isEmpty() }
        assertFalse(PreferenceHelper(app.application).reminders.containsKey("10502"))
    }

    @Test
    fun bootCompletedSetsTheStoredRemindersAgain() {
        // An hour ahead, so both reminders lie in the future; their times differ by 1 ms, so the
        // sorted trigger times can be matched in order.
        val later = System.currentTimeMillis() + 3_600_000
        val stored = listOf("10502", "10503").mapIndexed { i, match ->
            Reminder("15 min", 15, id = 40 + i, matchId = match, title = "Match $match", message = "Starts in 15 minutes", scheduleTime = later + i)
        }
        // Stored under match ids, the shape the bell writes.
        PreferenceHelper(app.application).reminders = stored.associateBy { it.matchId!! }

        // Robolectric delivers the broadcast to the receivers declared for BOOT_COMPLETED once the
        // looper is idled.
        app.application.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(later, later + 1), alarms.map { it.triggerAtTime }.sorted())
        // Each alarm's intent carries its match id in the KEY_DATA bundle, so each stored reminder
        // got its own alarm.
        assertEquals(setOf("10502", "10503"), alarms.map {
            shadowOf(it.operation).savedIntent.getBundleExtra(ScheduleReminderReceiver.KEY_DATA)!!.getString(ScheduleReminderReceiver.KEY_MATCH_ID)
        }.toSet())
    }
}
