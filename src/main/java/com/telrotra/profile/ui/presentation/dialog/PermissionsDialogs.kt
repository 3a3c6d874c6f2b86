/*
 * Asks for one runtime permission and runs a callback once it is granted, with a rationale dialog
 * in between when Android says one is due. `RequestPermissionDialog` reads the permission status
 * from accompanist and picks a path. If granted, it invokes the callback. If denied with a
 * rationale due, it raises a flag that shows `ShowRationaleDialog`. Otherwise it launches the
 * system request at once. The rationale dialog only reports Cancel or OK back through lambdas, and
 * the caller owns the flag that hides it.
 */
package com.telrotra.profile.ui.presentation.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.telrotra.profile.module.R
import com.telrotra.profile.ui.presentation.theming.dialogBackgroundColor

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermissionDialog(permission: String, rationaleMessage: String, onPermissionGranted: () -> Unit) {

    // The status is observable state, so a grant or denial from the system prompt recomposes this
    // function and re-enters the `when` with the new branch.
    val permissionState = rememberPermissionState(permission)
    // Uses `remember` rather than `rememberSaveable`, so a configuration change resets the flag to
    // false and the rationale is raised again by the effect below.
    val showRationaleDialog = remember { mutableStateOf(false) }

    when (val status = permissionState.status) {
        is PermissionStatus.Granted -> {
            // Keyed on Unit, so it runs once when this branch enters composition rather than on
            // each recomposition.
            LaunchedEffect(Unit) {
                onPermissionGranted.invoke()
            }
        }
        is PermissionStatus.Denied -> {
            // The rationale is only due after an earlier denial. On a first request this is false,
            // so the system prompt is shown without explanation.
            if (status.shouldShowRationale) {
                // Keyed on Unit, so it is set once when this branch enters composition, and a
                // dismiss is not undone by a later recomposition.
                LaunchedEffect(Unit) {
                    showRationaleDialog.value = true
                }
            } else {
                // The request is launched from an effect rather than during composition, which
                // keeps it to one launch each time this branch is entered.
                LaunchedEffect(Unit) {
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }

    // Any dismissal clears the flag and removes the dialog: Cancel, OK, back press or an outside
    // tap.
    if (showRationaleDialog.value) {
        ShowRationaleDialog(rationaleMessage, onDismiss = {
            showRationaleDialog.value = false
        }, onRequestPermission = {
            permissionState.launchPermissionRequest()
        })
    }
}

@Composable
private fun ShowRationaleDialog(message: String, onDismiss: () -> Unit, onRequestPermission: () -> Unit) {
    // Back press and outside tap route to the same `onDismiss` as the Cancel button, so every way
    // out behaves alike.
    Dialog(
        onDismissRequest = {
            onDismiss.invoke()
        }, properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        Column(modifier = Modifier
            .background(dialogBackgroundColor)
            .padding(24.dp)) {
            Text(text = message,
                modifier = Modifier.padding(top = 12.dp),
                style = MaterialTheme.typography.body1)

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top) {
                Box(modifier = Modifier
                    .padding(12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onDismiss() })) {
                    Text(
                        text = stringResource(id = R.string.cancel).uppercase(),
                        color = MaterialTheme.colors.secondary,
                        style = MaterialTheme.typography.body1,
                    )
                }
                Spacer(Modifier.width(24.dp))

                // Here `clickable` comes before `padding`, so the 12 dp padding lies inside the
                // tappable area.
                Box(modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onRequestPermission.invoke()
                            onDismiss()
                        })
                    .padding(12.dp)) {
                    Text(
                        text = stringResource(id = R.string.ok).uppercase(),
                        color = MaterialTheme.colors.secondary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }
}
