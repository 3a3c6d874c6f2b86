/*
 * Gets the about view model from Koin, collects its state and passes each value to the content
 * composable.
 */
package com.telrotra.profile.ui.presentation.screens.about

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.telrotra.profile.ui.viewModels.about.AboutViewModel

import org.koin.androidx.compose.getViewModel

@Composable
fun AboutScreen() {
    val aboutViewModel = getViewModel<AboutViewModel>()
    // Reading uiState.value below makes this screen recompose whenever a new state is collected.
    val uiState = aboutViewModel.uiState.collectAsState()
    AboutScreenContent(uiState.value)
}
