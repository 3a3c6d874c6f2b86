/*
 * Defines the player screen's states, incoming events and one-off actions exchanged with
 * PlayerViewModel. UI events go in, and the view model answers with State values to render and
 * Action values that open dialogs.
 */
package com.telrotra.live.android.core.presentation.viewmodel.player

import com.telrotra.live.android.core.common.helpers.player.PlayerError
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

 class PlayerContract {
    sealed class State  : UIState {
        object Init : State()
        /**
         * retryCount defaults to 0, which is the value posted after a successful watch call;
         * replays after errors carry the current attempt count.
         */
        data class WatchStream(val stream: Stream?, val retryCount: Int = 0) : State()
        object TryWatchStreamAgain : State()
    }

    sealed class Event : UIEvent {
        data class OnWatchStream(val streamId: String?) : Event()
        data class OnPlayerError(val error: PlayerError) : Event()
        object OnRetry : Event()
    }

    sealed class Action : UIAction {
        data class ShowRetryErrorDialog(
            val title: String,
            val message: String,
            val retryCount: Int
        ) : Action()

        /**
         * The message is nullable because it is passed straight from the API error.
         */
        data class ShowStopStreamErrorDialog(val message:String?):Action()
    }
}
