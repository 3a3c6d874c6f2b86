/*
 * Declares the language screen's contract: the option list with the active index, the events for
 * the screen, and the action sent once the language is saved.
 */
package com.telrotra.profile.ui.viewModels.language

import com.telrotra.profile.domain.entity.language.LanguageOption
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIEvent
import com.telrotra.profile.mvi.UIState

object LanguageContract {

  sealed class State : UIState {
    object Init : State()

    data class ShowLanguages(
      val languages: List<LanguageOption>,
      val selectedLanguagePosition: Int,
    ) : State()
  }

  sealed class Event : UIEvent {
    object PrepareLanguagesEvent : Event()

    data class OnLanguageSelected(
      val selectedPosition: Int,
    ) : Event()

    object OnErrorDialogDismiss : Event()
  }

  sealed class Action : UIAction {
    object UserLanguageUpdated : Action()
  }
}
