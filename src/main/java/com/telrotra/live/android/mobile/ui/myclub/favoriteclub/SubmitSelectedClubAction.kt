/*
 * File-private action that hands the currently selected club to onDone, and does nothing while no
 * club is selected.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import androidx.compose.runtime.MutableState
import com.telrotra.live.android.core.domain.entity.myclub.Club

private class SubmitSelectedClubAction(
    private val selectedItem: MutableState<Club?>,
    private val onDone: (Club) -> Unit,
) : () -> Unit {
    override fun invoke() {
        (selectedItem.value)?.let { onDone(it) }
    }
}
