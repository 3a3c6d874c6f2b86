/*
 * Loads the posts of one category. An OnGetPosts UI event passes its id and name to
 * GetPostsUseCase, and a GetPostsSuccess API event becomes a ShowPosts state with the returned
 * sections. Nothing is cached between requests, so each success posts a new state built only from
 * that event.
 */
package com.telrotra.live.android.core.presentation.viewmodel.news

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.NewsEvent
import com.telrotra.live.android.core.domain.interactor.news.GetPostsUseCase
import com.telrotra.live.android.core.domain.params.news.NewsParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class CategoryViewModel(private val getPostsUseCase: GetPostsUseCase) :
    BaseViewModel<CategoryContract.Event, CategoryContract.State, CategoryContract.Action>() {

    /*
     * Init
     */
    override fun createInitialState(): CategoryContract.State = CategoryContract.State.Init

    /*
     * Handle UI Events
     */
    override fun handleUIEvent(event: CategoryContract.Event) {
        when (event) {
            is CategoryContract.Event.OnGetPosts -> handleEvent(event)
        }
    }

    private fun handleEvent(event: CategoryContract.Event.OnGetPosts) {
        executeGetPostsUseCase(event.categoryId, event.categoryName)
    }

    /*
     * Handle API Events
     */
    override fun handleApiEvent(event: ApiEvent) {
        // Any API event other than GetPostsSuccess falls through this when without effect, so
        // nothing here changes the state on other results.
        when (event) {

            is NewsEvent.GetPostsSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: NewsEvent.GetPostsSuccess) {
        postState(CategoryContract.State.ShowPosts(event.sections))
    }

    /*
     * Helpers
     */
    private fun executeGetPostsUseCase(categoryId: Int, categoryName: String) {
        // Both category fields are wrapped in NewsParams.GetPosts, so the use case receives the
        // name as well as the id.
        execute(
            getPostsUseCase,
            NewsParams.GetPosts(categoryId, categoryName)
        )
    }
}
