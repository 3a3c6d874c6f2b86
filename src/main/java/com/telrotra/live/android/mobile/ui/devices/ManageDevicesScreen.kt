/*
 * Shows the user's devices and lets them delete one, with header text that depends on whether the
 * screen was opened from the feed. ManageDevicesScreen gets the view model from Koin, collects its
 * UI and API state, and hands the UI state plus a delete callback to the stateless
 * ManageDevicesScreenContent. Deletions go back to the view model as events, and its action flow
 * can close the screen through the hosting Activity's back press.
 */
package com.telrotra.live.android.mobile.ui.devices

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.devices.Device
import com.telrotra.live.android.core.presentation.viewmodel.devices.ManageDevicesContract
import com.telrotra.live.android.core.presentation.viewmodel.devices.ManageDevicesViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import org.koin.androidx.compose.getViewModel

@Composable
fun ManageDevicesScreen(fromFeed: Boolean) {
    val context = LocalContext.current
    val viewModel = getViewModel<ManageDevicesViewModel>()
    // Reading the collected value here makes this composable recompose whenever uiState emits.
    val state = viewModel.uiState.collectAsState().value
    // The delete event carries the device id together with fromFeed, so the view model learns
    // which entry path the deletion came from.
    ManageDevicesScreenContent(state, fromFeed, onDelete = {
        viewModel.postEvent(ManageDevicesContract.Event.OnDeleteDevice(it.id, fromFeed))
    })
    // The current API state goes to the handler along with a callback that clears it in the view
    // model.
    ApiStateHandler(viewModel.apiState.collectAsState().value, {
        viewModel.clearApiState()
    })
    // Manage viewModel actions
    LaunchedEffect(viewModel.action) {
        viewModel.action.collect {
            when (it) {
                is ManageDevicesContract.Action.GoBackToFeed -> {
                    // Back navigation needs an Activity context; with any other context the
                    // GoBackToFeed action does nothing.
                    if (context is Activity) {
                        context.onBackPressed()
                    }
                }
            }
        }
    }
}

@Composable
fun ManageDevicesScreenContent(state: ManageDevicesContract.State, fromFeed: Boolean, onDelete: (Device) -> Unit) {
    val context = LocalContext.current

    Scaffold(backgroundColor = AppColor.black,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // Bar with an empty title and a transparent background, so only the back button
                // shows over the black scaffold.
                TopAppBar(
                    title = {}, navigationIcon = {
                        IconButton(onClick = {
                            if (context is Activity) {
                                context.onBackPressed()
                            }
                        }) {
                            backIcon()
                        }
                    }, backgroundColor = Color.Transparent
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 28.dp, end = 24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // fromFeed picks the title and subtitle strings: the manage-devices pair when
                    // true, the plain devices pair otherwise.
                    Text(
                        style = AppTextStyle.bold(36f),
                        text = if (fromFeed) stringResource(id = R.string.manage_devices_title) else stringResource(id = R.string.devices)
                    )
                    Text(
                        modifier = Modifier.padding(top = 10.dp),
                        style = AppTextStyle.regular(14f),
                        text = if (fromFeed) stringResource(id = R.string.manage_devices_too_many) else stringResource(id = R.string.manage_devices_subtitle)
                    )

                    // Device rows render only in the ShowDevices state; any other state leaves
                    // just the header.
                    if (state is ManageDevicesContract.State.ShowDevices) {
                        state.devices.forEachIndexed { index, device ->
                            DeviceItem(
                                modifier = Modifier.padding(top = if (index == 0) 30.dp else 10.dp), device = device, onDelete = onDelete
                            )
                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
fun ManageDevicesScreenPreview() {
    // The Init state with fromFeed false previews only the bar and the header texts.
    ManageDevicesScreenContent(state = ManageDevicesContract.State.Init, fromFeed = false, onDelete = {})
}
