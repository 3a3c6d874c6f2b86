/*
 * Hosts the connect flow as a data-bound activity whose view model comes from Koin, with this
 * activity set as the layout's handler. On first creation only, it reads the "FromFeed" extra and,
 * when true, navigates straight from the connect-code fragment to the connect-success fragment.
 */
package com.telrotra.live.android.mobile.activity

import android.os.Bundle
import com.telrotra.live.android.core.common.extensions.configureWindow
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.activity.base.BaseActivity
import com.telrotra.live.android.mobile.databinding.ActivityConnectBinding
import com.telrotra.live.android.mobile.extensions.navController
import com.telrotra.live.android.mobile.ui.connect.ConnectCodeFragmentDirections
import com.telrotra.live.android.mobile.ui.connect.Handler
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectActivity : BaseActivity<ActivityConnectBinding>(), Handler.ConnectActivity {

    /**
     * Layout
     */
    override val layoutId: Int = R.layout.activity_connect

    /**
     * Viewmodel
     */

    override val viewModel: ConnectViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow(isFullScreen = true, isLightTheme = false)
        // Skipped when there is saved state, so recreating the activity, for example on rotation,
        // does not run the jump to the success screen a second time.
        if (savedInstanceState == null) configureDataFromIntent()
    }

    override fun handleUIState(state: UIState) {

    }

    override fun handleAction(action: UIAction) {

    }

    override fun configureBinding() {
        super.configureBinding()
        // Layout callbacks reach this activity through Handler.ConnectActivity.
        b.handler = this
    }

    private fun configureDataFromIntent() {
        intent.getBooleanExtra("FromFeed", false).also {
            if (it) navController().navigate(ConnectCodeFragmentDirections.actionConnectCodeFragmentToConnectSuccessFragment())
        }
    }

}
