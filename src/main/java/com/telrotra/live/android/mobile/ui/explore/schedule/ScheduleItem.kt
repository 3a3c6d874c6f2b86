/*
 * Renders one row of a match schedule list with Jetpack Compose: an optional week header, then a
 * dark rounded card with the date and status on the left, the home and away teams with their
 * scores, and a bell icon on the right. ScheduleItem builds the card from the private
 * ScheduleItemTeam and ScheduleItemGoals helpers and reuses ScheduleHeaderItem for the week label,
 * which also serves for month headings, as its preview shows. No state is held here: every value
 * comes from the ScheduleMatch passed in, and what a bell tap does is left to the caller's
 * callback.
 */
package com.telrotra.live.android.mobile.ui.explore.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.common.extensions.isOff
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMonth
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleTeam
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.ui.myclub.ClubIcon

/**
 * Draws a bold 12-size grey label at the top start of its box, and takes the caller's modifier for
 * spacing.
 */
@Composable
fun ScheduleHeaderItem(headerText: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Text(headerText, style = AppTextStyle.bold(12f, AppColor.neutralDarkN500))
    }
}

/**
 * Shows the header on a black background so the grey text can be seen.
 */
@Preview(showBackground = true)
@Composable
fun ScheduleHeaderItemPreview() {
    return Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColor.black),
        contentAlignment = Alignment.TopStart,
    ) {
        val month = ScheduleMonth("August 2022")
        ScheduleHeaderItem(month.month)
    }
}

/**
 * Builds the row for item and passes that same item to onShowReminder on each bell tap. The click
 * handler is attached whatever isReminderAvailable holds, and only the bell's tint changes.
 */
@Composable
fun ScheduleItem(
    item: ScheduleMatch,
    onShowReminder: (match: ScheduleMatch) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first match of a week carries the header, so each week label appears once per
        // group; a null week puts an empty string into the week_number resource.
        if (item.firstInWeek) {
            ScheduleHeaderItem(
                stringResource(R.string.week_number, item.week ?: ""),
                Modifier.padding(bottom = 8.dp)
            )
        }
        // The Box stacks the date and status column over the card, and the 96dp start padding on
        // the team column keeps the left part of the card free for that overlay.
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(66.dp)
                    .background(Color(0xFF131313), RoundedCornerShape(4.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1F) gives teams and scores all the width left after the fixed-size bell
                // box, so long team names shrink with an ellipsis and do not push the bell off the
                // card.
                Row(
                    modifier = Modifier.weight(1F),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Teams and scores sit in separate columns whose rows are both 20dp high with
                    // an 8dp gap, so each score lines up with its team.
                    Column(
                        modifier = Modifier
                            .padding(start = 96.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ScheduleItemTeam(team = item.homeTeam)
                        ScheduleItemTeam(
                            team = item.awayTeam, modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // item.goals may be null, and then both score slots show empty text.
                        ScheduleItemGoals(
                            goals = item.goals?.home, isUpcoming = item.isUpcoming, Modifier
                        )
                        ScheduleItemGoals(
                            goals = item.goals?.away,
                            isUpcoming = item.isUpcoming,
                            Modifier.padding(top = 8.dp)
                        )
                    }
                }
                Box(Modifier.padding(start = 18.dp, end = 18.dp)) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_bell),
                        contentDescription = "",
                        Modifier
                            .size(20.dp)
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) { onShowReminder(item) }
                            },
                        tint = when {
                            !item.isReminderAvailable -> AppColor.neutralDarkN800
                            item.reminder?.isOff() == false -> AppColor.accentLive
                            else -> AppColor.neutralDarkN400
                        }
                    )
                    Box(Modifier.size(20.dp))
                }
            }
            Column(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .align(Alignment.CenterStart),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    item.date,
                    style = AppTextStyle.regular(12f, AppColor.neutralDarkN300),
                    modifier = Modifier.padding(bottom = 5.dp)
                )
                // Live matches show their status in the accent colour, and all other statuses in
                // white.
                val statusColor = if (item.isLive) AppColor.accentLive else AppColor.white
                // The status pill is 22dp high, with 3dp of top and bottom padding around the
                // 10-size text.
                Box(
                    Modifier
                        .height(22.dp)
                        .background(AppColor.white10, shape = CircleShape)
                ) {
                    Text(
                        item.status,
                        style = AppTextStyle.regular(10f, statusColor),
                        modifier = Modifier.padding(
                            start = 7.dp, top = 3.dp, end = 7.dp, bottom = 3.dp
                        )
                    )
                }
            }

        }
    }
}

/**
 * Shows the club icon and the team name on one 20dp line; a null team gives an empty name, and a
 * long name is cut to one line with an ellipsis.
 */
@Composable
private fun ScheduleItemTeam(team: ScheduleTeam?, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Row(
            Modifier.height(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ClubIcon(
                team = team,
                modifier = Modifier.size(16.dp)
            )
            Text(
                team?.name ?: "",
                style = AppTextStyle.bold(14f),
                modifier = Modifier.padding(start = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Upcoming matches show scores in grey and others in white. The fixed 20dp box keeps the slot's
 * height even when goals is null and the text is empty, so the two score rows stay level with the
 * team rows.
 */
@Composable
private fun ScheduleItemGoals(goals: String?, isUpcoming: Boolean, modifier: Modifier = Modifier) {
    val color = if (isUpcoming) AppColor.neutralDarkN400 else AppColor.white
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Box(Modifier.height(20.dp)) {
            Text(
                goals ?: "",
                style = AppTextStyle.bold(14f, color),
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * The two previews differ only in the flag passed to ScheduleMatch.test, and both use a reminder
 * callback that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun ScheduleItemPreview1() {
    ScheduleItem(ScheduleMatch.test(true), {})
}

@Preview(showBackground = true)
@Composable
fun ScheduleItemPreview2() {
    ScheduleItem(ScheduleMatch.test(false), {})
}
