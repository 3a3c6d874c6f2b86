/*
 * Defines the three My Club tabs, each pairing a position index with a title string resource.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import androidx.annotation.StringRes
import com.telrotra.live.android.core.R

enum class MyClubTab(val index: Int, @StringRes val title: Int) {
    Session(0, R.string.session),
    Scheduled(1, R.string.scheduled),
    Roster(2, R.string.roster)
}
