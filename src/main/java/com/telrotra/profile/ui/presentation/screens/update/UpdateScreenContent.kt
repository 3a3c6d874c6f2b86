/*
 * Shows the screen for editing one profile value, but only when an old value exists and the state
 * is Init; otherwise it draws nothing. DrawUpdateScreen keeps the text being edited, seeded from
 * the old value, and works out from it whether saving is allowed. It then passes that state, the
 * focus handles and the callbacks to DrawUpdateScreenContent inside a ConstraintLayout.
 */
package com.telrotra.profile.ui.presentation.screens.update

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.compose.ConstraintLayout
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.ui.viewModels.update.UpdateContract

@Composable
fun UpdateScreenContent(
    state: UpdateContract.State,
    apiState: ApiState,
    labelText: Int?,
    oldValue: String?,
    onUpdateClick: (String) -> Unit,
    onErrorDialogDismiss: () -> Unit,
) {
    // A null old value draws nothing at all, whatever the state, so the screen stays blank until a
    // value arrives.
    if (oldValue == null) return
    // Every state other than Init renders nothing.
    when (state) {
        is UpdateContract.State.Init -> {
            DrawUpdateScreen(
                labelText = labelText,
                oldValue = oldValue,
                apiState = apiState,
                onUpdateClick = onUpdateClick,
                onErrorDialogDismiss = onErrorDialogDismiss
            )
        }
        else -> {}
    }
}

/**
 * The initial UI Draw for the Update Screen
 *
 * @param labelText - update label
 * @param oldValue - old value
 * @param onUpdateClick event when to update button is clicked
 */
@Composable
fun DrawUpdateScreen(
    labelText: Int?,
    oldValue: String,
    apiState: ApiState,
    onUpdateClick: (String) -> Unit,
    onErrorDialogDismiss: () -> Unit
) {
    val constraints = drawUpdateScreenConstraints

    // Remembered without keys, so the text is seeded from oldValue only on first composition. The
    // cursor starts after the last character: for "Anna" the selection is TextRange(4).
    val updateValue = remember {
        mutableStateOf(
            TextFieldValue(
                text = oldValue,
                selection = TextRange(oldValue.length)
            )
        )
    }

    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition while it is passed down.
    val focusRequester = remember { FocusRequester() }

    val modifier = Modifier.fillMaxSize()
    // Reading updateValue here means each edit recomposes this block and recomputes
    // enableSaveChanges.
    val content = @Composable {
        val colors = TextSelectionColors(
            handleColor = Color.Red,
            backgroundColor = Color.Red.copy(alpha = 0.4f)
        )
        // Saving is only allowed once the text differs from the old value and is not empty
        val enableSaveChanges = oldValue != updateValue.value.text && updateValue.value.text.isNotEmpty()
        // Text selection inside uses a red handle and red highlight at 40% alpha.
        CompositionLocalProvider(
            LocalTextSelectionColors provides colors
        ) {
            DrawUpdateScreenContent(
                apiState,
                updateValue,
                labelText,
                enableSaveChanges,
                onUpdateClick,
                focusManager,
                focusRequester,
                onErrorDialogDismiss,
            )
        }
    }

    ConstraintLayout(
        constraintSet = constraints,
        modifier = modifier,
        content = content)
}
