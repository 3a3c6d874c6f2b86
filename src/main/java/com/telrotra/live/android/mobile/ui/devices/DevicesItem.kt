/*
 * Renders one row of a device list: a platform image, the device name and description, and, for
 * any device other than the current one, a trash button. The row does not delete anything itself;
 * it hands the tapped device back through the caller's callback. A preview shows the row with
 * sample data.
 */
package com.telrotra.live.android.mobile.ui.devices

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.devices.Device
import com.telrotra.live.android.core.domain.entity.devices.description
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle

@Composable
fun DeviceItem(modifier: Modifier = Modifier, device: Device,
               onDelete: (device: Device) -> Unit) {

    // The caller's modifier goes on this outer Box, so spacing and width set by the list apply
    // around the whole row.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The row has a fixed 60dp height and a dark rounded background, so long text is not given
        // extra lines of room.
        Row (modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(Color(0xFF111111), RoundedCornerShape(4.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // device.platform is passed as a drawable resource id, so it must hold a valid
            // resource. The image is cropped to a 40dp square.
            Image(
                painter = painterResource(device.platform),
                contentDescription = "Device",
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .size(40.dp),
                contentScale = ContentScale.Crop
            )

            // The 1f weight lets the text column take all leftover width, which pushes the trash
            // button to the far end.
            Column(modifier = Modifier.weight(1f).padding(end = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // A null name shows as empty text rather than failing.
                Text(text = device.name ?: "",
                    style = AppTextStyle.bold(16f)
                )

                // description needs a Context, which is read from the composition here.
                Text(text = device.description(LocalContext.current),
                    style = AppTextStyle.regular(12f, AppColor.neutralDarkN300)
                )
            }

            // The current device gets no delete button, so its row ends after the text column.
            if(!device.isCurrent) {
                IconButton(onClick = { onDelete(device) }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_trash),
                        contentDescription = "trash",
                        tint = AppColor.semanticRed
                    )
                }
            }
        }
    }


}

@Preview
@Composable
fun DeviceItemPreview() {
    // Uses a no-op delete callback so that tapping in the preview does nothing.
    DeviceItem(device = Device(
        "",
        "iPhone",
        R.drawable.ic_device_mobile,
        "",
        true,
    ), onDelete = {/*No-Op*/})
}
