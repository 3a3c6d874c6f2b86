/*
 * Renders the language picker from a screen state and a network state. LanguageScreenContent picks
 * what to draw from the state: with languages it calls DrawScreen, which lists flag and name rows
 * and marks the selected one as CURRENT. DrawScreen keeps its own copy of the list so a tap moves
 * the marker at once, then reports the tapped row index upward. Below the list it adds a progress
 * indicator or an error dialog according to the ApiState, and passes dialog dismissal to the
 * caller.
 */
package com.telrotra.profile.ui.presentation.screens.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrotra.profile.domain.entity.language.LanguageOption
import com.telrotra.profile.module.R
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.ui.presentation.screens.ShowErrorDialog
import com.telrotra.profile.ui.presentation.screens.ShowProgress
import com.telrotra.profile.ui.presentation.theming.dividerColor
import com.telrotra.profile.ui.viewModels.language.LanguageContract

/**
 * Stateless entry point. The caller owns both states and handles the row-index and dismiss
 * callbacks.
 */
@Composable
fun LanguageScreenContent(
    state: LanguageContract.State,
    apiState: ApiState,
    onLanguageOptionClick: (Int) -> Unit,
    onErrorDialogDismiss: () -> Unit,
    ) {
    // In Init neither the list nor any progress or error UI is composed, because handleInitState
    // has an empty body.
    when (state) {
        is LanguageContract.State.Init -> {
            handleInitState()
        }
        is LanguageContract.State.ShowLanguages -> {
            DrawScreen(state.languages, apiState, onLanguageOptionClick, onErrorDialogDismiss)
        }
    }
}

/**
 * The local copy of the list drives what is drawn until a different list is passed in.
 */
@Composable
private fun DrawScreen(
    list: List<LanguageOption>,
    state: ApiState,
    onLanguageOptionClick: (Int) -> Unit,
    onErrorDialogDismiss: () -> Unit
) {
    // Kept as local state so a tap moves the CURRENT label at once. remember is keyed on the list,
    // so this copy is replaced when a different list is passed in.
    var languageList by remember(list) { mutableStateOf(list) }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are built by count and read languageList[index], so each row always reflects the
        // local copy, including selection changes made by taps.
        items(languageList.size) { index ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Mark only the tapped option as selected
                        languageList = languageList.mapIndexed { i, option ->
                            option.copy(isSelected = i == index)
                        }
                        // Reports the row position in the list given to DrawScreen, not an id. For
                        // example, tapping the third row marks index 2 and calls
                        // onLanguageOptionClick(2), so the caller must resolve it against the same
                        // ordering.
                        onLanguageOptionClick(index)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(languageList[index].flagImage),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, bottom = 16.dp)
                )
                Text(
                    stringResource(languageList[index].languageName),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.body1,
                )
                // After a tap exactly one option is selected in the local copy, but an incoming
                // list may have zero or several selected, and each of those shows the label.
                if (languageList[index].isSelected) {
                    Text(
                        stringResource(id = R.string.current).uppercase(),
                        modifier = Modifier.padding(end = 24.dp),
                        color = MaterialTheme.colors.primary,
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.h1
                    )
                }
            }
            Divider(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                color = dividerColor,
                thickness = 1.dp,
                startIndent = 0.dp
            )
        }
    }

    // The list stays composed in every ApiState. Idle and any unlisted state add nothing, and
    // Failure passes the response's error, or null when there is no response.
    when (state) {
        is ApiState.Idle -> {
        }
        is ApiState.Loading -> ShowProgress()
        is ApiState.Failure -> ShowErrorDialog(apiError = state.response?.error,
            onDismiss = { onErrorDialogDismiss() })
        else -> {
        }
    }

}


private fun handleInitState() {}
