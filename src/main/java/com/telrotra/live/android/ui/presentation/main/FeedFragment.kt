/*
 * Shows the feed list, sends user input to FeedViewModel as FeedContract events, and reacts to the
 * actions the view model posts back. ShowFeed fills the recycler view, PlayStream opens the player
 * and NavigateToSubscriptionScreen opens the subscription screen. The fragment is also the handler
 * given to the list adapter, so stream clicks arrive in onStreamClick and go back to the view
 * model.
 */
package com.telrotra.live.android.ui.presentation.main

import com.telrotra.live.android.R
import com.telrotra.live.android.common.extensions.navigateToSubscriptionActivity
import com.telrotra.live.android.databinding.FragmentFeedBinding
import com.telrotra.live.android.domain.entity.feed.Stream
import com.telrotra.live.android.ui.presentation.base.BaseMVIFragment
import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIState
import com.telrotra.live.android.ui.presentation.player.PlayerActivity
import com.telrotra.live.android.ui.recyclerview.BaseItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedFragment : BaseMVIFragment<FragmentFeedBinding>(), FeedStreamItemHandler {
    override val layoutId: Int = R.layout.fragment_feed

    override val viewModel: FeedViewModel by viewModel()

    /**
     * Routes each action to the private overload for its exact type, and the when ignores any
     * other action.
     */
    override fun handleAction(action: UIAction) {
        when (action) {
            is FeedContract.Action.ShowFeed -> handleAction(action)
            is FeedContract.Action.PlayStream -> handleAction(action)
            is FeedContract.Action.NavigateToSubscriptionScreen -> handleAction(action)
        }
    }

    override fun handleUIState(state: UIState) {
    }

    override fun onItemClick(item: BaseItem) {
    }

    private fun handleAction(action: FeedContract.Action.ShowFeed) {
        // The adapter is created on the first ShowFeed only, with this fragment as its handler.
        // Later feeds reuse it and just submit the new list.
        if (b.recyclerView.adapter == null) {
            b.recyclerView.initAdapter(this)
        }
        b.recyclerView.submitList(action.categories)
    }

    private fun handleAction(action: FeedContract.Action.PlayStream) {
        startActivity(PlayerActivity.getIntent(requireContext(), action.stream))
    }

    private fun handleAction(action: FeedContract.Action.NavigateToSubscriptionScreen) {
        requireActivity().navigateToSubscriptionActivity(true)
    }

    fun refreshFeed() {
        viewModel.postEvent(FeedContract.Event.RefreshFeed)
    }

    override fun onStreamClick(stream: Stream) {
        viewModel.postEvent(FeedContract.Event.OnStreamClick(stream))
    }
}
