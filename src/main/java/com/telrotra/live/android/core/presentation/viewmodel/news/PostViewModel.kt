/*
 * Turns page-loading reports into PageLoading or PageLoaded states and holds a Bundle for web view
 * state. It starts no use cases, so its API event handler is empty.
 */
package com.telrotra.live.android.core.presentation.viewmodel.news

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class PostViewModel :
    BaseViewModel<PostContract.Event, PostContract.State, PostContract.Action>() {

    /**
     * The view model owns one mutable Bundle, and because the property is a val, callers write
     * into and read from that same instance instead of replacing it.
     */
    val webViewState: Bundle = bundleOf()

    /*
     * Init
     */
    override fun createInitialState(): PostContract.State = PostContract.State.Init

    /*
     * Handle UI Events
     */
    override fun handleUIEvent(event: PostContract.Event) {
        when (event) {
            is PostContract.Event.OnPageLoading -> handleEvent(event)
        }
    }

    private fun handleEvent(event: PostContract.Event.OnPageLoading) {
        // True maps to PageLoading and false to PageLoaded, so each report posts one of the two
        // states.
        postState(
            if (event.isLoading) {
                PostContract.State.PageLoading
            } else {
                PostContract.State.PageLoaded
            }
        )
    }

    /*
     * Handle API Events
     */
    override fun handleApiEvent(event: ApiEvent) {}
}
