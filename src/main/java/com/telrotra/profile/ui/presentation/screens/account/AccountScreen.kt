/*
 * Renders the account settings screen and routes user actions to AccountViewModel events or to
 * navigation. On first composition it asks the view model to load the user from preferences, then
 * listens for its actions and hands logout to the activity callback. Choosing a profile image runs
 * through a small dialog state machine. The picker records the chosen source, and the camera path
 * passes through a camera-permission dialog before the storage-permission dialog; the fetcher
 * starts only after that. The result returns through an activity-result launcher, is turned into a
 * request body and is posted for upload.
 */
package com.telrotra.profile.ui.presentation.screens.account

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.telrotra.profile.common.helpers.ImageFetcher
import com.telrotra.profile.module.R
import com.telrotra.profile.ui.presentation.SettingsActivityCallback
import com.telrotra.profile.ui.presentation.dialog.DialogTypes
import com.telrotra.profile.ui.presentation.dialog.RequestPermissionDialog
import com.telrotra.profile.ui.presentation.dialog.ShowDialogForTakingImage
import com.telrotra.profile.ui.viewModels.account.AccountContract
import com.telrotra.profile.ui.viewModels.account.AccountViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@Composable
fun AccountScreen(
    navController: NavController,
    activityCallback: SettingsActivityCallback,
    fetcher: ImageFetcher = get()
) {
    // Holds the dialog currently shown; null shows none, and the when block at the end of the
    // function reads it on every recomposition.
    var openThisDialog: DialogTypes? by remember { mutableStateOf(null) }
    val accountViewModel: AccountViewModel = getViewModel()
    val context = LocalContext.current
    val state = accountViewModel.uiState.collectAsState()
    val apiState = accountViewModel.apiState.collectAsState().value
    val accountClickHandler = object : AccountClickHandler {
        override fun onUpdateFieldClick(userProperty: String, oldValue: String) {

            // Both values are URI-encoded, so characters such as & or = inside an old value cannot
            // break the route's query string.
            navController.navigate(
                "update?userProperty=${Uri.encode(userProperty)}&oldValue=${Uri.encode(oldValue)}"
            ) {
                // Stops repeated taps from stacking several update destinations on the back stack.
                launchSingleTop = true
            }

        }

        override fun onDeleteAccountClick() {
            accountViewModel.postEvent(AccountContract.Event.DeleteUser)
        }

        override fun onImageClick() {
            openThisDialog = DialogTypes.IMAGE_PICKER
        }

    }

    val onDismissErrorDialog = {
        accountViewModel.postEvent(AccountContract.Event.OnDismissErrorDialog)
    }

    AccountScreenContent(
        state.value, apiState, accountClickHandler,
        onDismissErrorDialog
    )

    // Keyed on Unit, so it runs once while the screen stays composed. The collect call suspends
    // for the effect's whole lifetime, so the load event has to be posted before it.
    LaunchedEffect(Unit) {
        accountViewModel.postEvent(AccountContract.Event.GetUserFromPref)

        accountViewModel.action.collect { action ->
            if (action is AccountContract.Action.LogOutUser) {
                activityCallback.onLogOutUser()
            }
        }
    }

    /**
     * Image picker result launcher
     */
    val onResultLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reached only on RESULT_OK, so a cancelled pick posts nothing.
                val uri = fetcher.handleResultForFetchingImage(result.data?.data)
                val build = fetcher.createImageRequestBody(uri)
                accountViewModel.postEvent(AccountContract.Event.UploadImageToServer(build))
            }
        }

    // These flags remember which source the picker chose while the permission dialogs are on
    // screen.
    var takeImageWithCamera by remember { mutableStateOf(false) }
    var takeImageFromGallery by remember { mutableStateOf(false) }

    when (openThisDialog) {
        DialogTypes.GALLERY -> {
            RequestPermissionDialog(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                stringResource(id = R.string.requiredStorage)
            ) {
                // The dialog is closed first. Gallery is checked before camera, and both flags are
                // then reset so the next pick starts fresh.
                openThisDialog = null

                if (takeImageFromGallery) {
                    fetcher.fetchImageFromGallery(onResultLauncher)
                } else if (takeImageWithCamera) {
                    fetcher.takeImageWithCamera(
                        onResultLauncher, context.getString(R.string.file_package_provider)
                    )
                }
                takeImageFromGallery = false
                takeImageWithCamera = false
            }
        }

        DialogTypes.CAMERA -> {
            val description = stringResource(id = R.string.cameraRequired)
            RequestPermissionDialog(Manifest.permission.CAMERA, description) {
                // The camera is not launched here; the flow moves on to the storage dialog, where
                // the camera flag set earlier selects the camera launch.
                openThisDialog = DialogTypes.GALLERY
            }
        }

        DialogTypes.IMAGE_PICKER -> {
            // The second lambda marks the camera choice and the trailing lambda marks the gallery
            // choice.
            ShowDialogForTakingImage(
                { openThisDialog = null },
                {
                    takeImageWithCamera = true
                    openThisDialog = DialogTypes.CAMERA
                }) {
                takeImageFromGallery = true
                openThisDialog = DialogTypes.GALLERY
            }
        }

        else -> Unit
    }

}
