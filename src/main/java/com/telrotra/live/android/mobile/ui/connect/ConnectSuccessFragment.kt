/*
 * Shows a screen that binds itself as its layout's handler through the base binding setup, with
 * its view model supplied by Koin. It reacts to no UI state and no action, since both handlers are
 * empty.
 */
package com.telrotra.live.android.mobile.ui.connect

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectSuccessViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.databinding.FragmentConnectSuccessBinding
import com.telrotra.live.android.mobile.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectSuccessFragment : BaseFragment<FragmentConnectSuccessBinding>(),
    Handler.ConnectSuccessFragment {

    override val layoutId: Int = R.layout.fragment_connect_success
    override val viewModel: ConnectSuccessViewModel by viewModel()
    override fun configureBinding() {
        super.configureBinding()
        // Assigned after the base setup has run, so the layout receives this fragment as its
        // handler.
        b.handler = this
    }

    override fun handleAction(action: UIAction) {}

    override fun handleUIState(state: UIState) {}

}
