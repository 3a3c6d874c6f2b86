/*
 * Builds Material alert dialogs in Compose: an error dialog, a dialog with one close button, and a
 * dialog with confirm and close buttons. The error dialog turns an ApiError into a localized
 * message and passes it, with a fixed title, to the one-button dialog. In each dialog, a null
 * title or text leaves that slot empty.
 */
package com.telrotra.profile.ui.presentation.screens

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.telrotra.profile.module.R
import com.telrotra.profile.mvi.api.ApiError
import com.telrotra.profile.mvi.api.localized

@Composable
fun ShowErrorDialog(apiError: ApiError?, onDismiss: () -> Unit) {
    val title = stringResource(id = R.string.error)
    // If apiError is null, text is null, so the dialog shows only the title and the close button.
    val text = apiError?.localized(LocalContext.current)
    ShowDialog(title, text) { onDismiss() }
}

@Composable
fun ShowDialog(title: String?, text: String?, onDismiss: () -> Unit) {
    // Tapping outside, pressing back and tapping close all run the same onDismiss. The
    // dismissButton slot is empty, so only one button appears.
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.close))
            }
        },
        dismissButton = {
        },
        title = {
            title?.let {
                // fontSize 18.sp overrides the size that the h1 style would give.
                Text(text = title, style = androidx.compose.material.MaterialTheme.typography.h1, fontSize = 18.sp)
            }
        },
        text = {
            text?.let {
                Text(text = text, style = androidx.compose.material.MaterialTheme.typography.body1)
            }
        })
}

@Composable
fun ShowTwoOptionsDialog(
    title: String?,
    text: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The close button and the dismiss request share onDismiss, and only the confirm button calls
    // onConfirm. Close is a filled button in the theme's secondary color, which sets it apart from
    // the text-style confirm button.
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(id = R.string.confirm))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
                colors = androidx.compose.material.ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
            ) {
                Text(stringResource(R.string.close))
            }
        },
        title = {
            title?.let {
                Text(text = title, style = androidx.compose.material.MaterialTheme.typography.h1, fontSize = 18.sp)
            }
        },
        text = {
            text?.let {
                Text(text = text, style = androidx.compose.material.MaterialTheme.typography.body1)
            }
        })
}
