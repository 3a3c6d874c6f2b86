/*
 * Shows an edit form for a user's first or last name and sends the typed value to the view model,
 * wrapped in a ProfileInfo for the chosen property. The form state and the request state are both
 * read from the view model. The screen closes itself by popping the back stack once the view model
 * reports that the user was updated.
 */
package com.telrotra.profile.ui.presentation.screens.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import com.telrotra.profile.data.models.entity.user.ProfileInfo
import com.telrotra.profile.data.models.entity.user.UserProperty
import com.telrotra.profile.ui.viewModels.update.UpdateContract
import com.telrotra.profile.ui.viewModels.update.UpdateViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun UpdateScreen(
    navController: NavController,
    propertyName: String?,
    oldValue: String?
) {
    val viewModel: UpdateViewModel = getViewModel()
    // Any name other than FIRST_NAME's falls back to LAST_NAME, including null or an unknown
    // string. For example, "FIRST_NAME" selects the first name, while null selects the last name.
    val getUpdatePropertyType =
        if (propertyName == UserProperty.FIRST_NAME.name)
            UserProperty.FIRST_NAME
        else
            UserProperty.LAST_NAME

    UpdateScreenContent(
        state = viewModel.uiState.collectAsState().value,
        apiState = viewModel.apiState.collectAsState().value,
        labelText = getUpdatePropertyType.titleRes,
        oldValue = oldValue,
        onUpdateClick = { newValue ->
            viewModel.postEvent(
                UpdateContract.Event.UpdateUser(
                    ProfileInfo.create(
                        newValue,
                        getUpdatePropertyType
                    )
                )
            )
        },
        onErrorDialogDismiss = {
            viewModel.postEvent(UpdateContract.Event.OnErrorDialogDismiss)
        }
    )

    // This collector is launched only once for the screen's lifetime, so a single UserUpdated
    // action pops exactly one back stack entry.
    LaunchedEffect(true) {
        viewModel.action.collect { action ->
            when (action) {
                is UpdateContract.Action.UserUpdated -> navController.popBackStack()
            }
        }
    }
}
