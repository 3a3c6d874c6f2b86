/*
 * Defines the types for the language screen. The state holds the current language, which may be
 * null. ChangeLanguage requests an update, while OnLanguageChanged carries a non-null language
 * taken from a successful update. The splash event maps one to one onto its action.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class LanguageContract {
    sealed class Event : UIEvent {
        data class ChangeLanguage(val language: String?) : Event()
        object NavigateToSplash : Event()
    }

    sealed class State : UIState {
        data class Init(val language: String?) : State()
    }

    sealed class Action : UIAction {
        data class OnLanguageChanged(val language: String) : Action()
        object OnNavigateToSplash : Action()
    }
}
