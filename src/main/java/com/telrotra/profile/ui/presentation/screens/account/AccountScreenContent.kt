/*
 * Renders the account screen in Jetpack Compose from an AccountContract.State plus a separate
 * ApiState. When the state carries user info, DrawScreen lays out the avatar, the name, email and
 * phone rows and a delete-account link, and routes taps to the AccountClickHandler. The Init state
 * draws nothing. The delete confirmation is local UI state held with remember, while loading and
 * error feedback come from ApiState and are drawn over the same Box. The error dialog's dismissal
 * goes back to the caller through onDismissErrorDialog, and checkNames blanks placeholder names
 * before they are sent for editing.
 */
package com.telrotra.profile.ui.presentation.screens.account

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telrotra.profile.data.models.entity.user.UserProperty
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.module.R
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.ui.presentation.screens.ShowErrorDialog
import com.telrotra.profile.ui.presentation.screens.ShowProgress
import com.telrotra.profile.ui.presentation.screens.ShowTwoOptionsDialog
import com.telrotra.profile.ui.presentation.theming.dividerColor
import com.telrotra.profile.ui.presentation.theming.neutralGray
import com.telrotra.profile.ui.viewModels.account.AccountContract

/**
 * Root composable.
 */
@Composable
fun AccountScreenContent(
    state: AccountContract.State,
    apiState: ApiState,
    accountClickHandler: AccountClickHandler,
    onDismissErrorDialog: () -> Unit
) {
    // Init only calls an empty function, so nothing is emitted until the state becomes
    // ShowUserInfo.
    when (state) {
        is AccountContract.State.Init -> {
            // nothing to show
            handleInitState()
        }
        is AccountContract.State.ShowUserInfo -> {
            // The user may be null here; DrawScreen then still shows the placeholder avatar and
            // the delete link, but no field rows.
            DrawScreen(
                state.user, apiState, accountClickHandler, onDismissErrorDialog
            )
        }
    }
}

@Composable
private fun DrawScreen(
    user: User?,
    apiState: ApiState,
    accountClickHandler: AccountClickHandler,
    onDismissErrorDialog: () -> Unit
) {

    // The context is needed because the User getters take one and checkNames compares names
    // against string resources.
    val context = LocalContext.current
    // The flag is remembered across recompositions; the delete row sets it to true and both dialog
    // callbacks reset it to false.
    var showDeleteDialog by remember { mutableStateOf(false) }

    // Children of this Box stack in order, so the dialog and the API-state overlays drawn after
    // the Column appear above it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // With a null user or a null or empty avatar, the model is the placeholder drawable's
            // resource id; otherwise it is the avatar value itself.
            val avatar = if (user?.avatar.isNullOrEmpty()) R.drawable.ic_avatar_icon else user?.avatar
            AsyncImage(
                model = avatar,
                contentDescription = null,
                modifier = Modifier
                    .width(100.dp)
                    .height(100.dp)
                    .clip(CircleShape)
                    .clickable { accountClickHandler.onImageClick() },
                contentScale = ContentScale.Crop
            )

            // The four field rows are composed only when a user is present.
            user?.let {
                // Name Fields
                val firstName = user.getFirstName(context)
                // Both names are read once here and captured by the click lambdas below, while the
                // displayed text calls the getters again.
                val lastName = user.getLastName(context)

                Column(
                    modifier = Modifier
                        .clickable {
                            // Example: if getFirstName returns the same text as the firstName
                            // label, the handler gets the property name "FIRST_NAME" and an empty
                            // string instead of the label.
                            accountClickHandler.onUpdateFieldClick(
                                UserProperty.FIRST_NAME.name,
                                checkNames(firstName, context)
                            ) // For default fields pass an empty string only.
                        }
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AddLabel(stringResource(R.string.firstName))
                    AddInfoText(user.getFirstName(context))
                    AddDivider()
                }

                Column(
                    modifier = Modifier
                        .clickable {
                            accountClickHandler.onUpdateFieldClick(
                                UserProperty.LAST_NAME.name, checkNames(
                                    lastName,
                                    context
                                )
                            )
                        }
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AddLabel(stringResource(R.string.lastName))
                    AddInfoText(user.getLastName(context))
                    AddDivider()
                }

                // The email row has no clickable modifier, so it cannot be edited from this
                // screen.
                Column(
                    modifier = Modifier
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AddLabel(stringResource(R.string.email))
                    AddInfoText(user.getEmail(context))
                    AddDivider()
                }

                // The phone row is also display-only, and the check mark is always drawn next to
                // it.
                Column(
                    modifier = Modifier
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AddLabel(stringResource(R.string.phone))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A weight of 1f gives the text all the width the image does not use,
                        // which keeps the check mark at the row's end.
                        AddInfoText(user.getPhone(context), modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(id = R.drawable.ic_check_mark),
                            contentDescription = "",
                            contentScale = ContentScale.Crop
                        )
                    }
                    AddDivider()
                }
            }

            // The weighted Spacer takes the leftover height of the full-height Column and pushes
            // the delete link to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // A dedicated interaction source with a null indication keeps the row clickable
            // without any ripple feedback.
            val source = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 48.dp)
                    .clickable(
                        interactionSource = source,
                        indication = null
                    ) {
                        // This tap only opens the confirmation; deletion starts from the dialog's
                        // confirm action.
                        showDeleteDialog = true
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.delete_account),
                    color = neutralGray,
                    style = MaterialTheme.typography.body1
                )
            }

        }

        // Show delete dialog
        if (showDeleteDialog) {

            val deleteUserTitle = stringResource(R.string.delete_user_title)
            val deleteUser = stringResource(R.string.delete_user)

            // On confirm the flag is cleared before onDeleteAccountClick runs, so the dialog
            // closes whether or not the request then fails.
            ShowTwoOptionsDialog(
                title = deleteUserTitle,
                text = deleteUser,
                onDismiss = { showDeleteDialog = false },
                onConfirm = {
                    showDeleteDialog = false
                    accountClickHandler.onDeleteAccountClick()
                })
        }

        // Show API state
        when (apiState) {
            is ApiState.Idle -> {
                // nothing to show
            }

            is ApiState.Loading -> {
                // The progress indicator is composed last in the Box, so it covers the screen
                // content while loading.
                ShowProgress()
            }

            is ApiState.Failure -> {
                // The response is nullable, so the error dialog may receive a null error.
                ShowErrorDialog(apiState.response?.error, onDismiss = { onDismissErrorDialog() })
            }

            else -> {}
        }
    }
}

/**
 * Shows a field value on a single line; the modifier parameter lets a caller such as the phone row
 * apply a weight.
 */
@Composable
fun AddInfoText(info: String, modifier: Modifier = Modifier) {
    Text(
        text = info,
        modifier = modifier,
        color = MaterialTheme.colors.primary,
        fontSize = 18.sp,
        maxLines = 1,
        style = MaterialTheme.typography.h1
    )
}

/**
 * Draws the small 12sp caption above each field value.
 */
@Composable
fun AddLabel(label: String) {
    Text(
        text = label,
        color = MaterialTheme.colors.primary,
        fontSize = 12.sp,
        style = MaterialTheme.typography.body1
    )
}


/**
 * Draws the 1dp separator with a 10dp gap under each field.
 */
@Composable
fun AddDivider() {
    Divider(
        modifier = Modifier.padding(top = 10.dp),
        color = dividerColor,
        thickness = 1.dp
    )
}

/**
 * A no-op, called so that the Init branch has no visible output.
 */
private fun handleInitState() {}

/**
 * Returns "" when the name equals either the firstName or the lastName label string, and returns
 * the name unchanged otherwise. Because both labels are checked, a last name equal to the
 * first-name label is blanked too.
 */
private fun checkNames(name: String, context: Context): String {
    if (name == context.getString(R.string.firstName)
            || name == context.getString(R.string.lastName)
    ) {
        return ""
    }

    return name
}
