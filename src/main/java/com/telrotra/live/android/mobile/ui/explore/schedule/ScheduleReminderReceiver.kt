/*
 * Schedules, cancels and delivers match reminders as AlarmManager broadcasts addressed back to
 * this receiver. Both schedule and cancel build their PendingIntent through getPendingIntent and
 * createIntent, so both produce the same intent for the same reminder. When the alarm fires,
 * onReceive shows a notification from the bundled extras and removes the reminder from
 * PreferenceHelper. On boot it registers every stored reminder again, since alarms are lost on
 * reboot.
 */
package com.telrotra.live.android.mobile.ui.explore.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telrotra.live.android.core.common.extensions.isOff
import com.telrotra.live.android.core.common.utils.AppUtils
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.mobile.activity.SplashActivity

import timber.log.Timber

class ScheduleReminderReceiver : BroadcastReceiver() {

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "match_reminder_notification_channel"
        const val NOTIFICATION_CHANNEL_NAME = "Match Reminder"
        const val KEY_DATA = "reminder_data"
        const val KEY_REMINDER_ID = "reminder_id"
        const val KEY_MATCH_ID = "match_id"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"

        fun schedule(context: Context?, reminder: Reminder) {
            // Reminders for which isOff() is true are skipped, and a null context makes the whole
            // call do nothing.
            if (reminder.isOff()) {
                return
            }
            val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val pendingIntent = getPendingIntent(context, reminder)
            // With RTC_WAKEUP, scheduleTime is wall-clock milliseconds since the epoch and the
            // alarm wakes the device; a time already past fires at once.
            alarmManager?.setExact(
                AlarmManager.RTC_WAKEUP,
                reminder.scheduleTime,
                pendingIntent
            )
        }

        /**
         * AlarmManager matches the alarm by request code and intent, ignoring extras, so
         * rebuilding the PendingIntent here finds the one set by schedule.
         */
        fun cancel(context: Context?, reminder: Reminder) {
            if (reminder.isOff()) {
                return
            }
            val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            alarmManager?.cancel(getPendingIntent(context, reminder))
        }

        private fun getPendingIntent(context: Context?, reminder: Reminder): PendingIntent {
            val intent = createIntent(context, reminder)
            // The request code is reminder.id, so schedule and cancel address the same alarm only
            // while the id stays the same. FLAG_UPDATE_CURRENT replaces the extras of an existing
            // intent; FLAG_IMMUTABLE is required from Android 12 on.
            return PendingIntent.getBroadcast(
                context,
                reminder.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * onReceive reads the nested bundle back under these same keys, so a renamed key must
         * change in both places.
         */
        private fun createIntent(context: Context?, reminder: Reminder): Intent {
            val intent = Intent(context, ScheduleReminderReceiver::class.java)
            val bundle = Bundle().apply {
                putInt(KEY_REMINDER_ID, reminder.id)
                putString(KEY_MATCH_ID, reminder.matchId)
                putString(KEY_TITLE, reminder.title)
                putString(KEY_MESSAGE, reminder.message)
            }
            intent.putExtra(KEY_DATA, bundle)
            return intent
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("onReceive")
        // After a reboot, each stored non-null reminder goes through schedule again, which still
        // skips off ones.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            Timber.d("Schedule match reminders again after system reboot")
            context?.let { ctx ->
                Timber.d("Schedule Alarms again")
                val reminders = PreferenceHelper(ctx).reminders
                Timber.d("Reminders size: ${reminders.size}")
                reminders.values.forEach { reminder -> reminder?.let { schedule(ctx, it) } }
            }
        } else {
            Timber.d("Get Data")
            // Any other intent counts as a fired alarm, and one without the KEY_DATA bundle is
            // ignored.
            intent?.getBundleExtra(KEY_DATA)?.let {
                val id = it.getInt(KEY_REMINDER_ID)
                val matchId = it.getString(KEY_MATCH_ID)
                val title = it.getString(KEY_TITLE)
                val message = it.getString(KEY_MESSAGE)
                Timber.d("Data: $id $matchId $message")

                Timber.d("Show push notification")
                AppUtils.showPushNotification(
                    context,
                    id,
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    message,
                    title,
                    SplashActivity::class.java
                )

                Timber.d("Remove scheduled reminder from shared preferences")
                context?.let { ctx ->
                    val preferences = PreferenceHelper(ctx)
                    // The entry keyed by matchId is dropped and the map written back, so a
                    // delivered reminder is not scheduled again at the next boot.
                    val updatedReminders =
                        preferences.reminders.toMutableMap().also { map -> map.remove(matchId) }
                            .toMap()
                    preferences.reminders = updatedReminders
                }
            }
        }
    }
}
