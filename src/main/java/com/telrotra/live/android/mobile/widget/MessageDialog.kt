/*
 * Shows a modal alert dialog with a title, a message and one confirm button, styled by
 * DialogTextStyle. The button calls onConfirm, while a back press or outside tap calls onDismiss;
 * neither call closes the dialog, so the caller must stop composing it.
 */
package com.telrotra.live.android.mobile.widget

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor

@Composable
fun MessageDialog(
    title: String?,
    message: String?,
    confirmButton: String? = stringResource(id = R.string.ok),
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = confirmButton ?: "",
                    style = DialogTextStyle.confirmButton
                )
            }
        },
        title = {
            Text(
                text = title ?: "",
                style = DialogTextStyle.title
            )
        },
        text = {
            Text(
                text = message ?: "",
                style = DialogTextStyle.message
            )
        },
        backgroundColor = AppColor.dialogBg
    )
}
