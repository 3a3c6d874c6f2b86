/*
 * Draws a single-line text field and a full-width update button, each tagged with a layout id so a
 * ConstraintLayout parent can place them, and adds overlays for the request state. The caller owns
 * the text in updateValue: the field writes to it on every edit, and both the keyboard Done action
 * and the button read it when submitting. canUpdate gates submission. When it is false, pressing
 * Done or tapping the button only clears focus, and the button is drawn grey instead of red.
 * apiState then decides whether a progress indicator or an error dialog is added on top.
 */
package com.telrotra.profile.ui.presentation.screens.update

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrotra.profile.module.R
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.ui.presentation.screens.ShowErrorDialog
import com.telrotra.profile.ui.presentation.screens.ShowProgress

@Composable
internal fun DrawUpdateScreenContent(
    apiState: ApiState,
    updateValue: MutableState<TextFieldValue>,
    labelText: Int?,
    canUpdate: Boolean,
    onUpdateClick: (String) -> Unit,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    onErrorDialogDismiss: () -> Unit,
) {
    TextField(
        value = updateValue.value,
        onValueChange = remember(updateValue) { { updateValue.value = it } },
        modifier = Modifier
            .layoutId("updateField")
            .padding(start = 4.dp, end = 4.dp)
            .focusRequester(focusRequester),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = MaterialTheme.colors.secondary,
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent
        ),
        textStyle = TextStyle(
            color = MaterialTheme.colors.primary,
            fontSize = 18.sp,
            fontFamily = MaterialTheme.typography.h1.fontFamily
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = {
            onUpdateClick.takeIf { canUpdate }?.invoke(updateValue.value.text)
            focusManager.clearFocus(true)
        }),
        singleLine = true,
        maxLines = 1,
        label = { labelText?.let { Text(text = stringResource(id = it)) } }
    )

    // Keyed on Unit, the effect runs once when this content enters composition, so the field is
    // focused on first display only, not after each recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Box(
        modifier = Modifier
            .layoutId("button")
            .clip(RoundedCornerShape(0.dp))
            .clickable {
                // This is the same gated submit as the Done action, so tapping and pressing Done
                // behave identically.
                onUpdateClick.takeIf { canUpdate }?.invoke(updateValue.value.text)
                focusManager.clearFocus(true)
            }
            .background(color = colorResource(id = if (canUpdate) R.color.colorLiveRed else R.color.colorBtnDarkGrey))
    ) {
        Text(
            modifier = Modifier
                .padding(top = 18.dp, bottom = 18.dp)
                .align(Alignment.Center),
            text = stringResource(id = R.string.update_profile),
            color = MaterialTheme.colors.primary,
            fontSize = 20.sp,
            style = MaterialTheme.typography.h1
        )
    }

    // Idle and any other state add nothing. Loading shows progress, and Failure passes the
    // response's error, which is null whenever the response itself is null.
    when (apiState) {
        is ApiState.Idle -> {}

        is ApiState.Loading -> {
            ShowProgress()
        }

        is ApiState.Failure -> {
            ShowErrorDialog(
                apiError = apiState.response?.error,
                onDismiss = remember(onErrorDialogDismiss) { { onErrorDialogDismiss() } }
            )
        }

        else -> {}
    }
}
