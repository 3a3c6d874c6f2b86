package com.telrotra.live.android.mobile.widget

/**
 * The parts of ScrollableAppTabRow, each subcomposed on its own.
 */
internal enum class TabSlots {
    Tabs,
    Divider,
    Indicator
}
