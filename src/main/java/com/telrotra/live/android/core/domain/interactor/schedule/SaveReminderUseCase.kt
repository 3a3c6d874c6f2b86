/*
 * Stores a match's reminder in preferences and updates that match inside the schedule list passed
 * in. When the stored value already equals the new one, nothing is written, and the original list
 * is returned without old or new reminder values. Otherwise the map is rewritten and the match is
 * replaced by a copy that carries the new reminder.
 */
package com.telrotra.live.android.core.domain.interactor.schedule

import arrow.core.Either
import com.telrotra.live.android.core.common.extensions.isOff
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.event.ScheduleEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.schedule.ScheduleParams

class SaveReminderUseCase(
        private val preferenceHelper: PreferenceHelper
) : UseCase<ScheduleEvent.SaveReminderSuccess, ScheduleParams.SaveReminder>() {

    override suspend fun call(params: ScheduleParams.SaveReminder): Either<ApiFailure, ScheduleEvent.SaveReminderSuccess> {
        with(params) {
            val savedReminders = preferenceHelper.reminders
            val oldReminder = savedReminders[match.id]
            if (oldReminder == null || oldReminder.value != reminder.value) {
                val reminders = savedReminders.toMutableMap()
                reminders[match.id.orEmpty()] = reminder
                // An off reminder is removed rather than stored, so the saved map keeps only
                // reminders that are set.
                if (reminder.isOff()) {
                    reminders.remove(match.id)
                }
                preferenceHelper.reminders = reminders.toMap()
            } else {
                return Either.Right(ScheduleEvent.SaveReminderSuccess(match, scheduleSections))
            }

            // Clear old reminder and apply new one
            val index = scheduleSections.indexOfFirst { it is ScheduleMatch && it.id == match.id }
            // The code expects scheduleSections to contain the match, because the index from
            // indexOfFirst is used directly.
            val newSchedule = scheduleSections.toMutableList()
            val oldItem = (newSchedule[index] as ScheduleMatch)
            val newItem = oldItem.copy(
                    reminder = reminder
            )
            newSchedule[index] = newItem
            // Unlike the unchanged case, this event carries both the previous reminder and the new
            // one.
            return Either.Right(ScheduleEvent.SaveReminderSuccess(match, newSchedule.toList(), oldItem.reminder, newItem.reminder))
        }
    }
}
