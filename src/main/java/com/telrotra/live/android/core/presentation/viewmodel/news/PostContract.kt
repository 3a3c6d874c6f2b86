/*
 * Defines the contract for the post page. OnPageLoading reports the page's loading flag, which the
 * view model maps to PageLoading or PageLoaded; Init holds until the first report.
 */
package com.telrotra.live.android.core.presentation.viewmodel.news

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class PostContract {

    sealed class Event : UIEvent {

        data class OnPageLoading(
            val isLoading: Boolean
        ): Event()
    }

    sealed class State : UIState {

        object Init : State()

        object PageLoading : State()

        object PageLoaded : State()
    }

    sealed class Action : UIAction
}
