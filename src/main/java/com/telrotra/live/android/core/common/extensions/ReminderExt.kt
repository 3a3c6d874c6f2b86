package com.telrotra.live.android.core.common.extensions

import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch

/**
 * A value of -1 marks the reminder as disabled.
 */
fun Reminder.isOff(): Boolean {
	return this.value == -1
}

/**
 * Calculates timestamp to set scheduled notification.
 * [ScheduleMatch.timestamp] is match timestamp in seconds.
 * [Reminder.value] is in minutes, so we use 60 factor.
 * */
fun Reminder.calculateScheduleTime(match: ScheduleMatch): Long {
	// Result is in milliseconds. Example: timestamp 1000 s, value 15 gives 1,000,000 - 900,000 =
	// 100,000.
	return match.timestamp * 1000 - value * 60 * 1000
}
