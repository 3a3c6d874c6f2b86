/*
 * Shows the UI for an ApiState: a loading animation while loading, and on failure one of three
 * reactions chosen by the error key, which are a caller callback, an error dialog, or a bottom
 * banner that slides into view. ApiStateHandler reads the state, ShowErrorDialog wraps
 * MessageDialog with an error title, and NoInternetConnection draws the banner. Whether the banner
 * shows is a remembered flag. A no_internet_connection failure sets it, and a Loading state or a
 * tap on the banner's close icon clears it.
 */
package com.telrotra.live.android.mobile.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.api.ApiState
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppTextStyle
import unnamed.localized

@Composable
fun ApiStateHandler(
    state: ApiState,
    onErrorDialogDismiss: () -> Unit,
    onNotAuthorisedError: () -> Unit = {},
    onUnavailableCountryError: () -> Unit = {},
    onTooManyDevicesError: () -> Unit = {}
) {
    val context = LocalContext.current
    // Remembered across recompositions, so the banner stays up when the state later moves to Idle
    // or another non-Loading value.
    val noInternetVisible = remember { mutableStateOf(false) }

    when (state) {
        ApiState.Idle -> {
        }
        is ApiState.Loading -> {
            // A new request hides any banner left over from an earlier no-connection failure.
            noInternetVisible.value = false
            LottieLoader()
        }
        is ApiState.Failure -> {
            // A failure with no response or no error object shows nothing and calls no callback.
            state.response?.error?.let {
                when (it.key) {
                    "unavailable_country" -> {
                        onUnavailableCountryError()
                    }
                    "too_many_devices" -> {
                        onTooManyDevicesError()
                    }
                    "no_internet_connection" -> {
                        noInternetVisible.value = true
                        // No dialog is shown here, so the dismiss callback runs at once to let the
                        // caller reset its state. The banner stays because its flag does not
                        // depend on the state.
                        onErrorDialogDismiss()
                    }
                    else -> {
                        // When showError is false, these errors show no dialog and run no
                        // callback. For "no_auth", onNotAuthorisedError runs before
                        // onErrorDialogDismiss when the dialog closes.
                        if (state.showError) ShowErrorDialog(
                            message = it.localized(context),
                            onDismiss = {
                                if (it.key == "no_auth") {
                                    onNotAuthorisedError()
                                }
                                onErrorDialogDismiss()
                            }
                        )
                    }
                }
            }
        }
        else -> {
        }
    }

    // Both offsets use the banner's full height, so it slides up from just below its final
    // position and slides back down when it leaves.
    AnimatedVisibility(
        visible = noInternetVisible.value,
        enter = slideInVertically(
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            targetOffsetY = { it }
        )
    ) {
        NoInternetConnection {
            noInternetVisible.value = false
        }
    }
}

@Composable
private fun ShowErrorDialog(message: String, onDismiss: () -> Unit) {
    // Confirm and dismiss share one handler, so both buttons act the same.
    MessageDialog(
        title = stringResource(id = R.string.error),
        message = message,
        onDismiss = onDismiss,
        onConfirm = onDismiss
    )
}

@Composable
private fun NoInternetConnection(
    onDismiss: () -> Unit
) {
    // The Box fills the available space so the row can sit at its bottom centre.
    Box(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(color = Color(0xFFD5252A))
                .align(Alignment.BottomCenter)
                .composed {
                    // Consumes taps on the banner so they don't reach the content underneath.
                    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.padding(start = 24.dp),
                painter = painterResource(id = R.drawable.ic_no_wifi),
                contentDescription = ""
            )
            // The weight gives the text all the space between the two icons, which pushes the
            // close icon to the end of the row.
            Text(
                text = stringResource(id = R.string.no_connection),
                Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 28.dp),
                style = AppTextStyle.regular(12f)
            )
            Image(
                modifier = Modifier
                    .padding(end = 28.dp)
                    .composed {
                        // This clickable sits inside the row's tap-consuming one and handles taps
                        // on the icon itself. Setting the indication to null removes the ripple.
                        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            onDismiss()
                        }
                    },
                painter = painterResource(id = R.drawable.ic_close_black),
                alpha = 0.3f,
                contentDescription = ""
            )
        }
    }
}
