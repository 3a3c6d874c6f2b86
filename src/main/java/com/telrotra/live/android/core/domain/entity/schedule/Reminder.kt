/*
 * A reminder option with optional scheduling fields; createList builds the fixed choices and
 * checks whichever one matches the selected value.
 */
package com.telrotra.live.android.core.domain.entity.schedule

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import com.telrotra.live.android.core.R

@Keep
@Parcelize
data class  Reminder(
        val text: String,
        val value: Int = -1,
        val id: Int = 0,
        val matchId: String? = null,
        val title: String? = null,
        val message: String? = null,
        val scheduleTime: Long = 0,
        val isChecked: Boolean = false) : Parcelable {

    companion object {

        fun createList(context: Context, selectedValue: Int = -1): List<Reminder> {
            return listOf(
                    Reminder(context.getString(R.string.off)),
                    Reminder("5 min", 5),
                    Reminder("15 min", 15),
                    Reminder("30 min", 30),
                    Reminder("45 min", 45),
                    Reminder("60 min", 60)
            ).map { it.copy(isChecked = it.value == selectedValue) }
        }
    }
}
