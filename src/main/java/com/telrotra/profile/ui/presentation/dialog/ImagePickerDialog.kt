/*
 * Shows a modal dialog that lets the user pick the camera or the gallery as an image source, or
 * cancel. The layout is a titled column with a row of two equal-width tappable options, then a
 * Cancel button aligned to the bottom end. The composable keeps no state of its own and hands
 * every action to the caller's lambdas. Compose shows the dialog for as long as it stays in
 * composition, so the caller must stop composing it to close it. That applies after a dismiss, and
 * also after a camera or gallery tap, since neither option calls onDismiss.
 */
package com.telrotra.profile.ui.presentation.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.telrotra.profile.module.R
import com.telrotra.profile.ui.presentation.theming.dialogBackgroundColor

/**
 * Draws the picker and forwards each user choice to the matching callback.
 */
@Composable
fun ShowDialogForTakingImage(
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit
) {
    // Back press and taps outside the dialog both call onDismiss, the same path the Cancel button
    // takes.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Column(
            modifier = Modifier.run {
                // Inside run the receiver is the empty Modifier, so the chain starts from it.
                fillMaxWidth()
                    .background(color = dialogBackgroundColor)
            }
        ) {
            // The explicit fontSize below replaces the size that the h1 style would otherwise set.
            Text(
                text = stringResource(id = R.string.choose),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h1,
                fontSize = 20.sp
            )
            Row(
                modifier = Modifier.run {
                    fillMaxWidth()
                        .padding(top = 24.dp, bottom = 24.dp)
                }
            ) {
                Column(
                    modifier = Modifier.run {
                        // Both option columns use weight 1f, so each takes half the row width and
                        // the whole half is tappable.
                        weight(1f)
                            .clickable(
                                onClick = onCameraClick
                            )
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_camera),
                        contentDescription = "camera"
                    )
                    Text(
                        text = stringResource(id = R.string.camera),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.body1
                    )
                }
                Column(
                    modifier = Modifier.run {
                        weight(1f)
                            .clickable(
                                onClick = onGalleryClick
                            )
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_gallery),
                        contentDescription = "gallery"
                    )
                    Text(
                        text = stringResource(id = R.string.gallery),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            // The full-width Box with BottomEnd alignment pushes the Cancel button to the trailing
            // edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Cancel reuses the same dismiss callback as back press and outside taps.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier.padding(end = 24.dp, bottom = 24.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.secondary
                    ),
                    content = {
                        Text(
                            text = stringResource(id = R.string.cancel),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.body1
                        )
                    }
                )
            }
        }
    }
}
