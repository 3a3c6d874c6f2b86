/*
 * Drives the connect screen: on each resume it asks for camera permission, reports the outcome to
 * ConnectCodeViewModel as events, and renders the states the view model sends back. In the Camera
 * state a ZXing scanner view is added over the content layout. Scanned QR texts that carry an
 * activate?code= marker and codes typed into the bottom view both become the same OnCodeSubmit
 * event. The camera stops in onPause and restarts in onResume, and a ConnectTVSuccess state
 * navigates away.
 */
package com.telrotra.live.android.mobile.ui.connect

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.Result
import com.telrotra.live.android.core.common.helpers.camera.QRCodeViewFinder
import com.telrotra.live.android.core.common.helpers.camera.ZXingScannerView
import com.telrotra.live.android.core.common.helpers.permission.PermissionHelper
import com.telrotra.live.android.core.common.helpers.permission.PermissionResponse
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectCodeContract
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectCodeViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.databinding.FragmentConnectCodeBinding
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import com.telrotra.live.android.mobile.ui.base.BaseFragment
import me.dm7.barcodescanner.core.IViewFinder
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectCodeFragment : BaseFragment<FragmentConnectCodeBinding>(),
    ZXingScannerView.ResultHandler {

    /**
     * Stays null until the first Camera state, so startCamera calls made before then do nothing.
     */
    private var scannerView: ZXingScannerView? = null

    override val layoutId: Int = R.layout.fragment_connect_code
    override val viewModel: ConnectCodeViewModel by viewModel()
    /**
     * Launched only when PermissionHelper reports NOT_GRANTED; the system dialog's answer becomes
     * the same granted or denied event that the helper path posts directly.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.postEvent(
                if (isGranted) ConnectCodeContract.Event.OnCameraPermissionGranted
                else ConnectCodeContract.Event.OnCameraPermissionDenied
            )
        }

    override fun onPause() {
        super.onPause()
        scannerView?.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked on every resume so a change made while paused is seen; a scanner
        // that is already attached restarts at once.
        requestCameraPermission()
        startCamera()
    }

    //region UI
    override fun handleUIState(state: UIState) = when (state) {
        is ConnectCodeContract.State.Init -> handleState(state)
        is ConnectCodeContract.State.Camera -> handleState(state)
        is ConnectCodeContract.State.NoCamera -> handleState(state)
        is ConnectCodeContract.State.ConnectTVSuccess -> handleState(state)
        else -> Unit
    }

    override fun handleAction(action: UIAction) {}

    private fun handleState(state: ConnectCodeContract.State.Init) {
        // Forwards a typed code to the view model as the same event used for scanned codes.
        b.codeBottomView.onCodeSubmit = {
            viewModel.postEvent(ConnectCodeContract.Event.OnCodeSubmit(it))
        }
        b.codeBottomView.showScanQrCodeMessage()
        b.noCameraPermissionImage.visibility = View.INVISIBLE
        // Neither the scanner frame nor the no-permission image shows until a permission outcome
        // moves the state on.
        b.qrFrameGroup.visibility = View.INVISIBLE
    }

    private fun handleState(state: ConnectCodeContract.State.Camera) {
        b.codeBottomView.showScanQrCodeMessage()
        b.noCameraPermissionImage.visibility = View.INVISIBLE
        b.qrFrameGroup.visibility = View.VISIBLE
        // Runs on every Camera state; addScannerView skips adding a second scanner.
        addScannerView()
    }

    private fun handleState(state: ConnectCodeContract.State.NoCamera) {
        b.codeBottomView.showNoCameraPermissionMessage()
        b.qrFrameGroup.visibility = View.INVISIBLE
        b.noCameraPermissionImage.visibility = View.VISIBLE
    }

    private fun handleState(state: ConnectCodeContract.State.ConnectTVSuccess) {
        NavigationHelper.navigateToConnectSuccessFragment(this)
    }
    //endregion

    //region CAMERA
    private fun requestCameraPermission() {
        PermissionHelper.requestPermission(
            activity, android.Manifest.permission.CAMERA
        ) { response ->
            when (response) {
                // Any response other than these three is ignored, leaving the screen in its
                // current state.
                PermissionResponse.GRANTED -> viewModel
                    .postEvent(ConnectCodeContract.Event.OnCameraPermissionGranted)
                PermissionResponse.NOT_GRANTED ->
                    requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
                PermissionResponse.NEVER_ASK_AGAIN -> viewModel
                    .postEvent(ConnectCodeContract.Event.OnCameraPermissionDenied)
                else -> Unit
            }
        }
    }

    private fun startCamera() {
        scannerView?.startCamera(this)
    }

    private fun addScannerView() {
        // Reuses the scanner only while it is still attached to this content layout; if the view
        // hierarchy was rebuilt, a new scanner is created for the new layout.
        if (scannerView != null && scannerView?.parent === b.contentLayout) return
        // The viewfinder takes its frame rectangle from qrFrameLayout and draws a transparent
        // border.
        val qrCodeViewFinder = QRCodeViewFinder(activity).apply {
            setFrameRect(b.qrFrameLayout)
            setBorderColor(Color.TRANSPARENT)
        }
        // The anonymous subclass returns the custom viewfinder in place of the library's default.
        scannerView = object : ZXingScannerView(activity) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return qrCodeViewFinder
            }
        }
        b.contentLayout.addView(scannerView)
        // Started here because onResume may have run before any scanner existed.
        startCamera()
    }

    override fun handleResult(result: Result?) {
        val code = result?.text
        // The scanned QR code carries the connect code as the "code" query parameter
        if (code?.contains("activate?code=") == true) {
            // Everything after the marker is taken: ".../activate?code=AB12CD34" yields
            // "AB12CD34". Null results and texts without the marker post nothing.
            val token = code.substringAfter("activate?code=")
            viewModel.postEvent(ConnectCodeContract.Event.OnCodeSubmit(token))
        }
    }

    override fun onPreviewReady() {}

}
