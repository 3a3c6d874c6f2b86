/*
 * Shows the devices navigation in Compose, passing the "FromFeed" intent extra, which defaults to
 * false when absent.
 */
package com.telrotra.live.android.mobile.activity

import androidx.compose.runtime.Composable
import com.telrotra.live.android.mobile.activity.base.BaseComposeActivity
import com.telrotra.live.android.mobile.ui.devices.DevicesNavigation

class DevicesActivity : BaseComposeActivity() {
    @Composable
    override fun Content() {
        DevicesNavigation(fromFeed = intent.getBooleanExtra("FromFeed", false))
    }
}
