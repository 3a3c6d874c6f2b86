/*
 * Declares the events, state and actions exchanged between the main feed screen and its view
 * model. The screen holds either the initial state or a Feed state listing categories with flags
 * and positions. Actions request playback or navigation.
 */
package com.telrotra.live.android.core.presentation.viewmodel.main

import com.telrotra.live.android.core.common.helpers.deeplink.DeeplinkParam
import com.telrotra.live.android.core.domain.entity.feed.Category
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.domain.entity.user.User
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class FeedContract {

    sealed class Event : UIEvent {
        /**
         * The screen string is optional and defaults to null when a click does not supply one.
         */
        data class OnProfileClick(
            val screen: String? = null) : Event()
        /**
         * A single shared object, because a refresh request carries no data.
         */
        object RefreshFeed : Event()
        data class OnStreamClick(val stream: Stream) : Event()
        data class OnDeepLinkClick(val deeplinkParam: DeeplinkParam) : Event()
    }

    sealed class State : UIState {
        object Init : State()
        /**
         * Only the categories and the two change flags are required. The two positions and the
         * active flag fall back to their defaults when omitted.
         */
        data class Feed(
            val categories: List<Category>,
            val hasFeatured: Boolean,
            val feedChanged: Boolean,
            val scrollPosition: Int = -1,
            val highlightPosition: Int = 0,
            val isTelrotraLiveActive: Boolean = true
        ) : State()
    }

    sealed class Action : UIAction {
        data class PlayStream(val stream: Stream) : Action()
        object NavigateToSubscriptionScreen : Action()
        /**
         * The navigation request carries the user and an optional screen string that defaults to
         * null, matching the shape of OnProfileClick.
         */
        data class NavigateToProfileScreen(val user: User, val screen: String? = null) : Action()
        object NavigateToFavoriteClubActivity : Action()
        /**
         * Like the other object actions, this carries no data and has only one instance.
         */
        object CheckMyClubNavigationIcon : Action()
    }
}
