/*
 * Loads the feed and decides how the fragment responds to each event. On creation the feed is
 * fetched once with progress, and on resume it is fetched again in the background if the API state
 * is Idle. Polling runs between onResume and onPause, where it is cancelled. A GetFeedSuccess API
 * event becomes ShowFeed, and stream clicks pass a subscription check and then a URL check before
 * PlayStream is posted.
 */
package com.telrotra.live.android.ui.presentation.main

import com.telrotra.live.android.domain.entity.api.ApiState
import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.domain.event.FeedEvent
import com.telrotra.live.android.domain.interactor.feed.GetFeedPollUseCase
import com.telrotra.live.android.domain.interactor.feed.GetFeedUseCase
import com.telrotra.live.android.domain.params.base.NoParams
import com.telrotra.live.android.domain.params.feed.FeedParamsPoll
import com.telrotra.live.android.ui.presentation.base.BaseMVIViewModel

class FeedViewModel(
    private val getFeedUseCase: GetFeedUseCase,
    private val getFeedPollUseCase: GetFeedPollUseCase
) : BaseMVIViewModel<FeedContract.Event, FeedContract.State, FeedContract.Action>() {

    init {
        executeGetFeedUseCase(true)
    }

    override fun createInitialState(): FeedContract.State {
        return FeedContract.State.Init
    }

    override fun onResume() {
        super.onResume()

        // The silent reload runs only while apiState is Idle, but the poll below starts on every
        // resume.
        if (apiState.value is ApiState.Idle) {
            executeGetFeedUseCase(false)
        }

        executeGetFeedPollUseCase()
    }

    override fun onPause() {
        super.onPause()

        getFeedPollUseCase.cancelAll()
    }

    override fun handleUIEvent(event: FeedContract.Event) {
        when (event) {
            is FeedContract.Event.RefreshFeed -> handleEvent(event)
            is FeedContract.Event.OnStreamClick -> handleEvent(event)
        }
    }

    private fun handleEvent(event: FeedContract.Event.RefreshFeed) {
        executeGetFeedUseCase(true)
    }

    private fun handleEvent(event: FeedContract.Event.OnStreamClick) {
        // The subscription check comes first, so a stream with an empty URL still sends an
        // unsubscribed user to the subscription screen. A subscribed user's click on that stream
        // posts nothing.
        if (!preferenceHelper.hasSubscription) {
            postAction(FeedContract.Action.NavigateToSubscriptionScreen)
            return
        }

        if (event.stream.url.isNotEmpty()) {
            postAction(FeedContract.Action.PlayStream(event.stream))
        }
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is FeedEvent.GetFeedSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: FeedEvent.GetFeedSuccess) {
        postAction(FeedContract.Action.ShowFeed(event.categories))
    }

    /**
     * Init and RefreshFeed pass true and go through execute, while onResume passes false and goes
     * through executeInBackground.
     */
    private fun executeGetFeedUseCase(showProgress: Boolean) {
        if (showProgress) {
            execute(getFeedUseCase, NoParams())
        } else {
            executeInBackground(getFeedUseCase, NoParams(), true)
        }
    }

    private fun executeGetFeedPollUseCase() {
        executeInBackground(getFeedPollUseCase, FeedParamsPoll.GetFeed)
    }
}
