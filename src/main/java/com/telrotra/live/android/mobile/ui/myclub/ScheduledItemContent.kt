/*
 * Draws one schedule row in a lazy list from the item at the given index. A ScheduleMonth becomes
 * a ScheduleHeaderItem showing its month text. A ScheduleMatch becomes a ScheduleItem, which
 * receives onShowReminder unchanged.
 */
package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMonth
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.mobile.ui.explore.schedule.ScheduleHeaderItem
import com.telrotra.live.android.mobile.ui.explore.schedule.ScheduleItem

@Composable
fun LazyItemScope.ScheduledItemContent(
    items: List<ScheduleSection>,
    index: Int,
    onShowReminder: (ScheduleMatch) -> Unit,
) {
    // Month headers get 20dp of top padding except at index 0, which gets 0dp; for example, index
    // 0 gives 0dp and index 3 gives 20dp. Match rows always get 8dp on top.
    when (val item = items[index]) {
        is ScheduleMonth -> ScheduleHeaderItem(
            headerText = item.month,
            modifier = Modifier.padding(top = if (index == 0) 0.dp else 20.dp),
        )

        is ScheduleMatch -> ScheduleItem(
            item = item,
            onShowReminder = onShowReminder,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
