/*
 * Shows a full-screen dialog where the user picks one reminder option for a scheduled match, and
 * hands back a filled-in Reminder when Done is tapped. ScheduleReminder keeps the option list in
 * remembered state, builds it with Reminder.createList, and rebuilds it from the chosen value
 * whenever a row is tapped. After the first composition a LaunchedEffect sets a visibility flag,
 * which slides the sheet up from the bottom. Taps on the transparent backdrop dismiss the dialog,
 * while the header absorbs its own taps. The private composables only draw the header, the option
 * rows and the Done button, and pass their clicks upward.
 */
package com.telrotra.live.android.mobile.ui.explore.schedule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telrotra.live.android.core.common.extensions.calculateScheduleTime
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle

@Composable
fun ScheduleReminder(
    match: ScheduleMatch,
    onDone: (ScheduleMatch, Reminder) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    val reminders = remember {
        // When the match has no reminder, -1 is passed instead. The list is remembered without
        // keys, so a later change to match does not rebuild it; only a row tap replaces it.
        mutableStateOf(Reminder.createList(context, match.reminder?.value ?: -1))
    }

    // Turning off the platform default width lets the Surface cover the whole window, so the
    // backdrop can catch taps and the Column can sit at the bottom edge.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Only taps that miss the header, the rows and the Done button reach this clickable and
        // call onDismiss, because those elements have their own clickables.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .composed {
                    // Click without ripple indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onDismiss() }
                },
            color = Color.Transparent
        ) {
            // The flag starts false so AnimatedVisibility sees a change from false to true and
            // runs the enter animation. If it started true, the sheet would appear without sliding
            // in.
            val visibilityState = remember { mutableStateOf(false) }
            // Both slides are offset by the content's full height. For content 1000px tall, the
            // sheet starts 1000px lower, rises into place, and leaves the same way.
            AnimatedVisibility(
                visible = visibilityState.value,
                enter = fadeIn() + slideIn(initialOffset = { IntOffset(0, it.height) }),
                exit = fadeOut() + slideOut(targetOffset = { IntOffset(0, it.height) })
            ) {

                // One dark fill shared by the header, every option row and the Done button, so
                // they read as a single sheet.
                val defaultColor = Color(0xFF151515)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    ScheduleReminderHeader(defaultColor)
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only the final index gets isLast. With four options, only index 3 gets
                        // rounded bottom corners and the gap above Done.
                        reminders.value.forEachIndexed { index, reminder ->
                            ScheduleReminderTime(
                                defaultColor,
                                reminder,
                                index == reminders.value.size - 1
                            ) {
                                // The tapped option's value rebuilds the whole list, so which row
                                // is checked is whatever createList derives from that value.
                                // Assigning the new list triggers recomposition.
                                reminders.value =
                                    Reminder.createList(context, it.value)
                            }
                        }
                    }
                    ScheduleReminderDone(defaultColor) {
                        // Only the first checked option is used. If none is checked, tapping Done
                        // does nothing and the dialog stays open.
                        val checked = reminders.value.firstOrNull { it.isChecked }
                        checked?.let {
                            // The dialog never closes itself here; the caller decides what to do
                            // after onDone. The id keeps only the low 32 bits of the millisecond
                            // clock. The title is formatted from the team names, the message from
                            // the option's value, and scheduleTime comes from
                            // calculateScheduleTime.
                            onDone(
                                match,
                                it.copy(
                                    id = System.currentTimeMillis().toInt(),
                                    matchId = match.id,
                                    title = context.getString(
                                        R.string.reminder_notification_title,
                                        match.homeTeam?.name,
                                        match.awayTeam?.name,
                                    ),
                                    message = context.getString(
                                        R.string.reminder_notification_message,
                                        it.value.toString()
                                    ),
                                    scheduleTime = it.calculateScheduleTime(match)
                                )
                            )
                        }
                    }
                }
            }
            // The key is the state object itself, which never changes, so this runs once after the
            // first composition and starts the enter animation.
            LaunchedEffect(visibilityState) {
                visibilityState.value = true
            }
        }
    }
}

@Composable
private fun ScheduleReminderHeader(color: Color) {
    // Only the top corners are rounded, so the header joins the option rows below it into one
    // card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color,
                RoundedCornerShape(
                    topStart = 14.dp,
                    topEnd = 14.dp
                )
            )
            .composed {
                // Consumes clicks so they don't dismiss the dialog
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(top = 26.dp),
            text = stringResource(id = R.string.reminder_dialog_title),
            style = AppTextStyle.bold(18f)
        )
        // The wide side padding narrows the message into a centred block beneath the title.
        Text(
            modifier = Modifier.padding(start = 70.dp, top = 10.dp, end = 70.dp, bottom = 26.dp),
            text = stringResource(id = R.string.reminder_dialog_message),
            textAlign = TextAlign.Center,
            style = AppTextStyle.regular(12f, AppColor.neutralDarkN100)
        )
    }
}

@Composable
private fun ScheduleReminderTime(
    color: Color,
    reminder: Reminder,
    isLast: Boolean,
    onSelect: (Reminder) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppColor.black,
            thickness = 1.dp
        )
        // Padding comes before height and background, so the last row takes 56dp: 48dp painted
        // plus an 8dp transparent gap above Done. This clickable keeps the default ripple, unlike
        // the backdrop.
        Box(
            modifier = Modifier
                .padding(bottom = if (isLast) 8.dp else 0.dp)
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color,
                    if (isLast)
                        RoundedCornerShape(
                            bottomEnd = 14.dp,
                            bottomStart = 14.dp
                        )
                    else
                        RectangleShape
                )
                .clickable {
                    onSelect(reminder)
                }
        ) {
            // A checked row stands out through accent colour, bold text and the checkmark image.
            // Rows that are not checked use regular neutral text and show no image.
            val textColor =
                if (reminder.isChecked) AppColor.accentLive else AppColor.neutralDarkN100
            val textStyle =
                if (reminder.isChecked) AppTextStyle.bold(14f, textColor) else AppTextStyle.regular(
                    14f,
                    textColor
                )
            Text(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp),
                text = reminder.text,
                style = textStyle
            )
            if (reminder.isChecked) {
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp),
                    painter = painterResource(id = R.drawable.ic_reminder_checkmark),
                    contentDescription = ""
                )
            }
        }
    }
}

@Composable
private fun ScheduleReminderDone(
    color: Color,
    onClick: () -> Unit
) {
    // Fully rounded on all corners so it stands as a separate card below the option list. A tap
    // only forwards to onClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(color, RoundedCornerShape(14.dp))
            .clickable { onClick() }
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.done),
            style = AppTextStyle.bold(16f)
        )
    }
}
