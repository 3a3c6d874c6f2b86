/*
 * Renders the settings screen from a SettingsListContract state. The Init state produces no UI,
 * while ShowUserInfo draws a greeting header with the user's name and avatar above a list built
 * from the SettingsOption entries. Every tap goes back through the single onSettingsOptionClick
 * callback: the header sends ACCOUNT and each list row sends its own option. Sign-out is the
 * exception, because tapping it only opens a confirmation dialog, and the callback receives
 * SIGN_OUT only after that dialog is confirmed. The dialog flag is remembered local state inside
 * DrawList, not part of the contract state.
 */
package com.telrotra.profile.ui.presentation.screens.settingsList

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.module.R
import com.telrotra.profile.ui.presentation.screens.ShowTwoOptionsDialog
import com.telrotra.profile.ui.presentation.theming.dividerColor
import com.telrotra.profile.ui.presentation.theming.settingsHeaderColor
import com.telrotra.profile.ui.viewModels.settingslist.SettingsListContract

@Composable
fun SettingsListScreenContent(
    state: SettingsListContract.State,
    onSettingsOptionClick: (SettingsOption) -> Unit
) {
    // Init goes to handleInitState, so the screen stays blank until a ShowUserInfo state arrives.
    // Its user may be null, and the header code handles that case.
    when (state) {
        is SettingsListContract.State.Init -> handleInitState()
        is SettingsListContract.State.ShowUserInfo -> DrawScreen(state.user, onSettingsOptionClick)
    }
}

@Composable
private fun DrawScreen(user: User?, onSettingsOptionClick: (SettingsOption) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The header sits above the list in one column, and each of them applies its own
        // verticalScroll.
        DrawHeader(user, onSettingsOptionClick)
        DrawList(onSettingsOptionClick)
    }
}

@Composable
private fun DrawHeader(user: User?, onSettingsOptionClick: (SettingsOption) -> Unit) {
    // The whole header is one click target that opens ACCOUNT. Indication is null, so a tap shows
    // no ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 22.dp)
            .wrapContentHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onSettingsOptionClick(SettingsOption.ACCOUNT) }
            )
    ) {
        // A non-empty firstName gives the hello string, a space and the name, so "Ana" becomes
        // "<hello> Ana". A null user or an empty firstName falls back to hello_there. The text is
        // kept to one line with an ellipsis.
        Text(
            text = if (!user?.firstName.isNullOrEmpty()) "${stringResource(id = R.string.hello)} ${user?.firstName}" else stringResource(id = R.string.hello_there),
            fontSize = 32.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.h1
        )

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the width the 75dp avatar leaves over, minus a 12dp
            // gap before it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = 12.dp)
            ) {
                // Nothing is drawn when user is null or getFullName returns null. The weighted box
                // still takes its space, so the avatar stays at the end of the row.
                user?.getFullName(LocalContext.current)?.let {
                    Text(
                        text = it,
                        fontSize = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 3,
                        style = MaterialTheme.typography.h1
                    )
                }
            }

            // A null or empty avatar falls back to the bundled ic_avatar_icon drawable. Otherwise
            // Coil loads the avatar value, and the image is cropped into a 75dp circle.
            AsyncImage(
                model = if (user?.avatar.isNullOrEmpty()) {
                    R.drawable.ic_avatar_icon
                } else {
                    user?.avatar
                },
                contentDescription = null,
                modifier = Modifier
                    .width(75.dp)
                    .height(75.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Has an empty body, so the Init state draws nothing.
 */
private fun handleInitState() {

}

@Composable
private fun DrawList(onSettingsOptionClick: (SettingsOption) -> Unit) {
    // Starts false and is remembered across recompositions. Only the sign-out row sets it, and
    // only dismissing the dialog clears it.
    var showSignOutDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows follow the enum's declaration order. A headerText of 0 means the option has no
        // section header above it.
        SettingsOption.values().forEach { option ->
            if (option.headerText != 0) {
                Text(
                    text = stringResource(id = option.headerText),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, bottom = 8.dp),
                    color = settingsHeaderColor,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.body1
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // SIGN_OUT is never forwarded from the row itself. Setting the flag
                        // recomposes DrawList, and that shows the dialog.
                        if (option == SettingsOption.SIGN_OUT) {
                            showSignOutDialog = true
                        } else {
                            onSettingsOptionClick(option)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = option.textRes),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 10.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 20.sp,
                    style = MaterialTheme.typography.h1
                )

                // An iconRes of 0 means no icon. The 24dp spacer after it keeps the same right
                // margin whether or not an icon is drawn.
                if (option.iconRes != 0) {
                    Image(
                        painter = painterResource(id = option.iconRes),
                        contentDescription = "",
                        contentScale = ContentScale.Crop
                    )
                }

                Spacer(modifier = Modifier.width(24.dp))
            }
            // A divider is added below only the options whose hasBottomDivider is set.
            if (option.hasBottomDivider) {
                Divider(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 12.dp),
                    color = dividerColor,
                    thickness = 1.dp
                )
            }
        }

        // Adds 20dp of empty space after the last option.
        Spacer(modifier = Modifier.height(20.dp))
    }

    // The dialog is composed outside the column, so it appears over the list while the flag is
    // true. Confirming forwards SIGN_OUT to the caller, and dismissing only resets the flag.
    if (showSignOutDialog) {
        ShowTwoOptionsDialog(stringResource(id = R.string.signout),
        stringResource(id = R.string.sureSignout),
        onDismiss = { showSignOutDialog = false },
        onConfirm = {
           onSettingsOptionClick(SettingsOption.SIGN_OUT)
        })
    }
}
