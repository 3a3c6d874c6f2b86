/*
 * Suspend block that waits 111 milliseconds and then sets a shared visibility flag to true.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FavoriteClubLetsGoDelay(
    private val favoriteClubLetsGoVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, the flag is never set.
        delay(111)
        favoriteClubLetsGoVisible.value = true
    }
}
