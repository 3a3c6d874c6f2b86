/*
 * Drives stream playback for the player screen. A watch request calls the watch use case; its
 * success stores the stream, posts WatchStream and starts background polling, and each poll result
 * replaces the stored stream. Player errors repost WatchStream with the error's retry count until
 * the limit is reached, then request a retry dialog. A failure keyed as another active device sets
 * a stop flag, cancels polling and blocks later watch requests. When the network returns and no
 * stream has been stored yet, TryWatchStreamAgain is posted.
 */
package com.telrotra.live.android.core.presentation.viewmodel.player

import androidx.lifecycle.LifecycleOwner

import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.ApiFailureEvent
import com.telrotra.live.android.core.domain.event.PlayerEvent
import com.telrotra.live.android.core.domain.interactor.player.GetStreamPollUseCase
import com.telrotra.live.android.core.domain.interactor.player.WatchStreamUseCase
import com.telrotra.live.android.core.domain.params.player.PlayerParams
import com.telrotra.live.android.core.domain.params.player.PlayerParamsPoll
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.player.PlayerContract.Action
import com.telrotra.live.android.core.presentation.viewmodel.player.PlayerContract.Event
import com.telrotra.live.android.core.presentation.viewmodel.player.PlayerContract.State

import java.util.Date

class PlayerViewModel(
    private val watchStreamUseCase: WatchStreamUseCase,
    private val getStreamPollUseCase: GetStreamPollUseCase
) : BaseViewModel<Event, State, Action>(), NetworkListener {

    /**
     * Taken once at construction as epoch milliseconds and never updated in this class.
     */
    val playTime: Long = Date().time
    /**
     * Overwritten by each player error and incremented by OnRetry; a successful watch call does
     * not reset it.
     */
    private var retryCount: Int = 0
    private val maxRetryCount: Int = 3
    private var stream: Stream? = null
    /**
     * Set only on the another-device failure and never cleared, so every later OnWatchStream is
     * ignored.
     */
    private var streamStop: Boolean = false

    override fun createInitialState(): State = State.Init

    init {
        analyticsHelper.trackAppFlyersEvent("APPFLYER_EVENT_WATCHED_STREAM")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Observe internet connection status
        observeInternetConnectionStatus(this)
    }

    override fun handleUIEvent(event: Event) {
        when (event) {
            is Event.OnWatchStream -> handleEvent(event)
            is Event.OnPlayerError -> handleEvent(event)
            is Event.OnRetry -> handleEvent(event)
        }
    }

    private fun handleEvent(event: Event.OnWatchStream) {
        if (streamStop) return
        // Stop any running stream polling before watching the stream
        getStreamPollUseCase.cancelAll()
        executeWatchStreamUseCase(event.streamId)
    }

    private fun handleEvent(event: Event.OnPlayerError) {
        // The count comes from the error rather than this class's own counter. For example, an
        // error count of 2 is below 3 and replays the stream, while 3 shows the retry dialog.
        retryCount = event.error.retryCount

        if (retryCount < maxRetryCount) {
            val state = State.WatchStream(stream, retryCount)
            postState(state)
        } else {
            postAction(Action.ShowRetryErrorDialog(event.error.title, event.error.message, retryCount))
        }
    }

    private fun handleEvent(event: Event.OnRetry) {
        // Not checked against maxRetryCount, so a retry at 3 posts WatchStream with 4.
        retryCount++
        val state = State.WatchStream(stream, retryCount)
        postState(state)
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is PlayerEvent.WatchStreamSuccess -> handleEvent(event)
            is PlayerEvent.GetStreamSuccess -> handleEvent(event)
            is ApiFailureEvent -> handleEvent(event)
        }
    }

    private fun handleEvent(event: PlayerEvent.WatchStreamSuccess) {
        stream = event.stream
        // Uses the default retryCount of 0 in the posted state, even though the retryCount field
        // keeps its earlier value.
        val state = State.WatchStream(event.stream)
        postState(state)
        // Polling starts only after a successful watch call; a null stream passes a null id.
        executeGetStreamPollUseCase(event.stream?.id)
    }

    private fun handleEvent(event: PlayerEvent.GetStreamSuccess) {
        stream = event.stream
    }

    /**
     * Every failure other than the another-device key is ignored here.
     */
    private fun handleEvent(event: ApiFailureEvent) {
        val error = event.apiFailure.error
        // If you are watching the stream from another device
        if (error?.key == "another_device_is_active") {
            streamStop = true
            getStreamPollUseCase.cancelAll()
            val action = Action.ShowStopStreamErrorDialog(error.message)
            postAction(action)
        }
    }

    override fun onAvailableAgain() {
        // Once any watch or poll result has stored a stream, reconnecting posts nothing.
        if (stream == null) {
            val state = State.TryWatchStreamAgain
            postState(state)
        }
    }

    override fun onUnavailable() {
        // No implementation
    }

    private fun executeWatchStreamUseCase(streamId: String?) {
        val params = PlayerParams.WatchStream(streamId)
        execute(watchStreamUseCase, params)
    }

    private fun executeGetStreamPollUseCase(streamId: String?) {
        val params = PlayerParamsPoll.GetStream(streamId)
        // Runs through executeInBackground; both cancellation points call
        // getStreamPollUseCase.cancelAll().
        executeInBackground(getStreamPollUseCase, params)
    }
}
