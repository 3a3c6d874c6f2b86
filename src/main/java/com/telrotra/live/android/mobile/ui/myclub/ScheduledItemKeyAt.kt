/*
 * Turns a key function that takes an index and an item into one that takes only an index, by
 * looking up items[index] and passing both on.
 */
package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection

class ScheduledItemKeyAt(
    private val key: (Int, ScheduleSection) -> Any,
    private val items: List<ScheduleSection>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
