/*
 * Defines the messages of the feed screen's MVI loop. Events go from the fragment to
 * FeedViewModel, actions come back to the fragment, and the state has only Init.
 */
package com.telrotra.live.android.ui.presentation.main

import com.telrotra.live.android.domain.entity.feed.Category
import com.telrotra.live.android.domain.entity.feed.Stream
import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIEvent
import com.telrotra.live.android.ui.presentation.base.UIState

class FeedContract {

    sealed class Event : UIEvent {
        object RefreshFeed : Event()
        data class OnStreamClick(val stream: Stream) : Event()
    }

    sealed class State: UIState {
        object Init : State()
    }

    sealed class Action: UIAction {
        data class ShowFeed(val categories: List<Category>) : Action()
        data class PlayStream(val stream: Stream) : Action()
        /**
         * Posted when a stream is clicked without a subscription, before any URL check.
         */
        object NavigateToSubscriptionScreen : Action()
    }
}
