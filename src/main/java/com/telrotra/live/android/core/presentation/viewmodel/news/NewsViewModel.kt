/*
 * Loads news and filters it by category. The use case runs on each resume and whenever the network
 * comes back, and each success caches the categories and sections in fields. Picking a category
 * only stores its id and rebuilds ShowNews from that cache without a new request, so every posted
 * state comes from postShowNewsState and the three fields.
 */
package com.telrotra.live.android.core.presentation.viewmodel.news

import androidx.lifecycle.LifecycleOwner
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.core.domain.entity.news.PostSection
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.NewsEvent
import com.telrotra.live.android.core.domain.interactor.news.GetNewsUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class NewsViewModel(private val getNewsUseCase: GetNewsUseCase) :
    BaseViewModel<NewsContract.Event, NewsContract.State, NewsContract.Action>(),
    NetworkListener {

    private var postSections: List<PostSection> = emptyList()
    private var postCategories: List<PostCategory> = emptyList()

    /**
     * -1 means no category is chosen and all sections are shown. The value is not reset on
     * refresh, so a later GetNewsSuccess is filtered by the earlier choice.
     */
    private var selectedCategory: Int = -1

    /*
     * Init
     */
    override fun createInitialState(): NewsContract.State = NewsContract.State.Init

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Passes this view model as the NetworkListener, so onAvailableAgain can start a reload.
        observeInternetConnectionStatus(this)
    }

    /*
     * Lifecycle
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        executeGetNewsUseCase()
    }

    /*
     * Handle UI Events
     */
    override fun handleUIEvent(event: NewsContract.Event) {
        when (event) {
            is NewsContract.Event.OnCategorySelect -> handleEvent(event)
        }
    }

    private fun handleEvent(event: NewsContract.Event.OnCategorySelect) {
        selectedCategory = event.categoryId

        postShowNewsState()
    }

    /*
     * Handle API Events
     */
    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is NewsEvent.GetNewsSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: NewsEvent.GetNewsSuccess) {
        postCategories = event.categories
        postSections = event.sections

        postShowNewsState()
    }

    /*
     * Helpers
     */
    private fun postShowNewsState() {
        val sections = if (selectedCategory == -1) {
            postSections
        } else {
            // Example: with selectedCategory 3, only sections whose categoryId() returns 3 are
            // kept. If none match, ShowNews gets an empty list while the categories stay intact.
            postSections.filter { it.categoryId() == selectedCategory }
        }

        postState(
            NewsContract.State.ShowNews(
                postCategories,
                selectedCategory,
                sections
            )
        )
    }

    /*
     * Network Connection Status
     */
    override fun onAvailableAgain() {
        executeGetNewsUseCase()
    }

    private fun executeGetNewsUseCase() {
        // Until sections are cached, the request goes through execute. Once they exist,
        // executeInBackground is used, so a refresh on resume or reconnect runs while cached
        // content is already posted.
        if (postSections.isEmpty()) {
            execute(getNewsUseCase, NoParams())
        } else {
            executeInBackground(getNewsUseCase, NoParams())
        }
    }

    override fun onUnavailable() {
        // Nothing to do
    }
}
