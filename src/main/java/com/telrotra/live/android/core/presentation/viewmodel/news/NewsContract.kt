/*
 * Defines the contract for the news screen. Picking a category is the only UI event, and ShowNews
 * carries the full category list, the chosen category id and the sections to display.
 */
package com.telrotra.live.android.core.presentation.viewmodel.news

import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.core.domain.entity.news.PostSection
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class NewsContract {

    sealed class Event : UIEvent {

        data class OnCategorySelect(
            val categoryId: Int
        ) : Event()
    }

    sealed class State : UIState {

        object Init : State()

        /**
         * selectedCategory is -1 when no filter applies, and sections is then the complete list;
         * otherwise it holds only the sections of that category.
         */
        data class ShowNews(
            val categories: List<PostCategory>,
            val selectedCategory: Int,
            val sections: List<PostSection>
        ) : State()
    }

    sealed class Action : UIAction
}
