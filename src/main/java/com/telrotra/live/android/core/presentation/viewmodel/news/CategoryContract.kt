/*
 * Declares the event and state types for the category screen. A single event asks for the posts of
 * one category by id and name, and the state moves from Init to ShowPosts with the loaded
 * sections; Action has no subtypes.
 */
package com.telrotra.live.android.core.presentation.viewmodel.news

import com.telrotra.live.android.core.domain.entity.news.PostSection
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class CategoryContract {

    sealed class Event : UIEvent {

        data class OnGetPosts(
            val categoryId: Int,
            val categoryName: String
        ) : Event()
    }

    sealed class State : UIState {

        object Init : State()

        data class ShowPosts(
            val sections: List<PostSection>
        ) : State()
    }

    sealed class Action : UIAction
}
