/*
 * Hosts the main Compose navigation and, on each creation, sets the window to full screen with
 * isLightTheme false, the same window setup ConnectActivity uses.
 */
package com.telrotra.live.android.mobile.activity

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.telrotra.live.android.core.common.extensions.configureWindow
import com.telrotra.live.android.mobile.activity.base.BaseComposeActivity
import com.telrotra.live.android.mobile.navigation.main.MainNavigation

class MainActivity : BaseComposeActivity() {

    @Composable
    override fun Content() {
        MainNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow(isFullScreen = true, isLightTheme = false)
    }
}
