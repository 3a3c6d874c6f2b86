/*
 * Drives the feed screen: on each resume it fetches the user, and every successful user fetch
 * triggers a feed fetch. A successful feed response caches the categories, featured flag, live
 * flag and version, then posts a Feed state. The poll use case starts on resume and is cancelled
 * on pause. A deeplink recorded from a UI event is applied after the next feed success, either
 * scrolling to a category or opening a stream. Stream taps and deeplinked streams both go through
 * the stream helper, which chooses between playing the stream and opening the subscription screen.
 */
package com.telrotra.live.android.core.presentation.viewmodel.main

import androidx.lifecycle.LifecycleOwner
import com.telrotra.live.android.core.common.helpers.deeplink.DeeplinkFeedType
import com.telrotra.live.android.core.common.helpers.deeplink.DeeplinkParam
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.common.helpers.stream.StreamHelper
import com.telrotra.live.android.core.common.helpers.stream.StreamState
import com.telrotra.live.android.core.domain.entity.feed.Category
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.FeedEvent
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.feed.GetFeedPollUseCase
import com.telrotra.live.android.core.domain.interactor.feed.GetFeedUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.params.feed.FeedParamsPoll
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import kotlinx.coroutines.launch

class FeedViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val getFeedUseCase: GetFeedUseCase,
    private val getFeedPollUseCase: GetFeedPollUseCase,
    private val streamHelper: StreamHelper
) : BaseViewModel<FeedContract.Event, FeedContract.State, FeedContract.Action>(), NetworkListener {

    /**
     * Categories from the last feed success. While this is null or empty, user and feed fetches
     * run with the blocking loader instead of in the background.
     */
    private var categories: List<Category>? = null
    /**
     * Version of the last feed response. A response whose version differs from this one is posted
     * with feedChanged set to true.
     */
    private var feedVersion: String? = null
    /**
     * Kept until a feed success finds a matching category or stream. An id with no match is not
     * cleared, so it is tried again on each later feed success.
     */
    private var deeplinkParam: DeeplinkParam? = null
    private var hasFeatured: Boolean = true
    private var isTelrotraLiveActive: Boolean = true

    override fun createInitialState(): FeedContract.State = FeedContract.State.Init

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observeInternetConnectionStatus(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The blocking loader appears only when nothing is cached yet. Later resumes refresh
        // silently while the cached feed stays visible.
        executeGetUserUseCase(categories.isNullOrEmpty())
        executeGetFeedPollUseCase()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops polling while the screen is paused. onResume starts it again through
        // executeGetFeedPollUseCase.
        getFeedPollUseCase.cancelAll()
    }

    override fun handleUIEvent(event: FeedContract.Event) {
        when (event) {
            is FeedContract.Event.RefreshFeed -> handleEvent(event)
            is FeedContract.Event.OnStreamClick -> handleEvent(event)
            is FeedContract.Event.OnProfileClick -> handleEvent(event)
            is FeedContract.Event.OnDeepLinkClick -> handleEvent(event)
        }
    }

    private fun handleEvent(event: FeedContract.Event.RefreshFeed) {
        refreshFeed()
    }


    private fun handleEvent(event: FeedContract.Event.OnProfileClick) {
        // Preferences are read on the IO scope. Navigation is posted only when both a user and an
        // access token are stored, and otherwise the click does nothing.
        ioScope.launch {
            val user = preferenceHelper.user
            val accessToken : String? = preferenceHelper.accessToken
            if(user != null && accessToken != null){
                postAction(FeedContract.Action.NavigateToProfileScreen(user, event.screen))
            }
        }
    }

    private fun handleEvent(event: FeedContract.Event.OnStreamClick) {
        handleStreamAction(event.stream)
    }

    private fun handleEvent(event: FeedContract.Event.OnDeepLinkClick) {
        deeplinkParam = event.deeplinkParam
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is UserEvent.GetUserSuccess -> handleEvent(event)
            is FeedEvent.GetFeedSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: UserEvent.GetUserSuccess) {
        event.user.run {
            // The analytics name joins the first and last name with a single space.
            analyticsHelper.setUser(id = id, name = "$firstName $lastName", email = email)
            analyticsHelper.identifyUser(id = id)
        }

        postAction(FeedContract.Action.CheckMyClubNavigationIcon)
        // The feed fetch is chained after every user success, so refresh, resume and network
        // recovery all reload the feed through this path.
        getFeed()
    }

    private fun handleEvent(event: FeedEvent.GetFeedSuccess) {
        categories = event.categories
        hasFeatured = event.hasFeatured
        isTelrotraLiveActive = event.isLiveActive

        var backgroundCategoryChange = false
        val currentFeedVersion = feedVersion
        // For example, if the cached version is "3" and the response has "4", "4" is stored and
        // feedChanged is true. If the response repeats "3", feedChanged is false.
        if (currentFeedVersion != event.version) {
            feedVersion = event.version
            backgroundCategoryChange = true
        }
        postState(
            FeedContract.State.Feed(
                categories = event.categories,
                hasFeatured = event.hasFeatured,
                feedChanged = backgroundCategoryChange,
                isTelrotraLiveActive = event.isLiveActive
            )
        )
        // This runs after the plain Feed state is posted, so a category match posts a second state
        // that adds the scroll and highlight positions.
        deeplinkParam?.let { deeplinkParam ->
            when (deeplinkParam.type) {
                DeeplinkFeedType.CATEGORY -> getCategoryPosition(categoryUUID = deeplinkParam.id)
                DeeplinkFeedType.STREAM -> getStreamFromDeeplink(streamId = deeplinkParam.id)
                else -> {}
            }
        }

        ioScope.launch {
            val favoriteClubShowed = preferenceHelper.favoriteClubShowed

            // The flag is set before the user is checked, so the favorite-club screen is offered
            // at most once, and only to a user with no myClub.
            if (!favoriteClubShowed) {
                preferenceHelper.favoriteClubShowed = true
                val user = preferenceHelper.user
                if (user?.myClub == null) {
                    postAction(FeedContract.Action.NavigateToFavoriteClubActivity)
                }
            }
        }
    }

    private fun getFeed() {
        // The cached feed is posted right away while the network fetch runs. Here feedChanged is
        // true only if no version has been stored yet.
        categories?.let { categories ->
            val feedState = FeedContract.State.Feed(
                categories = categories,
                hasFeatured = hasFeatured,
                feedChanged = feedVersion.isNullOrEmpty(),
                isTelrotraLiveActive = isTelrotraLiveActive
            )
            postState(feedState)
        }
        executeGetFeedUseCase(showBlockingLoader = categories.isNullOrEmpty())
    }

    private fun refreshFeed() {
        executeGetUserUseCase(showBlockingLoader = true)
    }

    private fun getCategoryPosition(categoryUUID: String) {
        categories?.let {
            for ((index, category) in it.withIndex()) {
                if (category.categoryId.equals(categoryUUID)) {
                    // The list scrolls to the item before the target so the target is not pinned
                    // to the edge. A match at index 3 gives scroll 2 and highlight 3, and a match
                    // at index 0 gives 0 for both.
                    val sourceCategoryPosition = if (index != 0) index-1 else index
                    val targetCategoryPosition = index
                    val feedState = FeedContract.State.Feed(
                        categories = it,
                        hasFeatured = hasFeatured,
                        feedChanged = feedVersion.isNullOrEmpty(),
                        scrollPosition = sourceCategoryPosition,
                        highlightPosition = targetCategoryPosition,
                        isTelrotraLiveActive = isTelrotraLiveActive
                    )
                    postState(feedState)
                    // Clearing the deeplink here keeps later feed successes from scrolling to the
                    // same category again.
                    deeplinkParam = null
                    return
                }
            }
        }
    }

    private fun getStreamFromDeeplink(streamId: String) {
        categories?.let {
            for (category in it) {
                // Categories are searched in order, and the first stream whose id matches wins.
                val stream = category.streams.firstOrNull { it.id == streamId }
                stream?.let {
                    deeplinkParam = null
                    handleStreamAction(it)
                    return
                }
            }
        }
    }

    private fun handleStreamAction(stream: Stream) {
        // Stream states other than PLAYABLE and LOCKED produce no action.
        when (streamHelper.getStreamState(stream)) {
            StreamState.PLAYABLE -> postAction(FeedContract.Action.PlayStream(stream = stream))
            StreamState.LOCKED -> postAction(FeedContract.Action.NavigateToSubscriptionScreen)
            else -> {}
        }
    }

    override fun onAvailableAgain() {
        // When the network comes back, the whole user-then-feed chain runs again with the blocking
        // loader.
        refreshFeed()
    }

    override fun onUnavailable() {}

    /**
     * With showBlockingLoader set, the call goes through execute. Otherwise it goes through
     * executeInBackground with no showError argument.
     */
    private fun executeGetUserUseCase(showBlockingLoader: Boolean) {
        if (showBlockingLoader) execute(getUserUseCase, NoParams())
        else executeInBackground(getUserUseCase, NoParams())
    }

    private fun executeGetFeedUseCase(showBlockingLoader: Boolean) {
        // Background feed fetches pass showError = true, unlike the background user fetch above.
        if (showBlockingLoader) execute(getFeedUseCase, NoParams())
        else executeInBackground(getFeedUseCase, NoParams(), showError = true)
    }

    private fun executeGetFeedPollUseCase() {
        executeInBackground(getFeedPollUseCase, FeedParamsPoll.GetFeed)
    }
}
