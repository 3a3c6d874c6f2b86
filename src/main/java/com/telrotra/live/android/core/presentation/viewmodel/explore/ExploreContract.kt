/*
 * Declares the events, states and actions shared by the explore screen and its view model. The
 * screen sends OnSetupScreen and renders whichever state arrives, with mobile and TV section lists
 * carried as separate states.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore

import com.telrotra.live.android.core.domain.entity.explore.SportSection
import com.telrotra.live.android.core.domain.entity.explore.SportSectionTV
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class ExploreContract {

    sealed class Event : UIEvent {
        object OnSetupScreen : Event()
    }

    sealed class State : UIState {
        object Init : State()
        data class ShowExploreData(
            val sportSections: List<SportSection>
        ) : State()
        data class ShowSportsTV(val sportSections: List<SportSectionTV>) : State()
    }

    /**
     * No actions are declared, so the view model only posts states.
     */
    sealed class Action : UIAction {

    }
}
