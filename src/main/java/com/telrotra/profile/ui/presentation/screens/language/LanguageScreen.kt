/*
 * Renders the language options from the view model's UI and API state and turns option clicks and
 * error-dialog dismissal into view-model events. Language updates are reported back to the hosting
 * activity through the callback.
 */
package com.telrotra.profile.ui.presentation.screens.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.telrotra.profile.ui.presentation.SettingsActivityCallback
import com.telrotra.profile.ui.viewModels.language.LanguageContract
import com.telrotra.profile.ui.viewModels.language.LanguageViewModel
import kotlinx.coroutines.flow.collect
import org.koin.androidx.compose.getViewModel

@Composable
fun LanguageScreen(activityCallback: SettingsActivityCallback) {
  val viewModel: LanguageViewModel = getViewModel()
  // Called directly in the composable body, so the prepare event is posted again on every
  // recomposition, not only on first display.
  viewModel.postEvent(LanguageContract.Event.PrepareLanguagesEvent)
  LanguageScreenContent(
    viewModel.uiState.collectAsState().value,
    viewModel.apiState.collectAsState().value,
    onLanguageOptionClick = { viewModel.postEvent(LanguageContract.Event.OnLanguageSelected(it)) },
    onErrorDialogDismiss = { viewModel.postEvent(LanguageContract.Event.OnErrorDialogDismiss) },
  )
  // The constant key starts this collector once when the screen enters composition and keeps it
  // running until it leaves.
  LaunchedEffect(true) {
    viewModel.action.collect { action ->
      when (action) {
        is LanguageContract.Action.UserLanguageUpdated -> {
          activityCallback.onLanguageUpdated()
        }
      }
    }
  }
}
