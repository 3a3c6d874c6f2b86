package com.telrotra.live.android.core.common.helpers.camera

import android.content.Context
import android.hardware.Camera
import com.google.zxing.Result

/**
 * The library's QR scanner, started together with the handler of its results, which also hears
 * when the first preview frame arrives.
 */
open class ZXingScannerView(context: Context?) : me.dm7.barcodescanner.zxing.ZXingScannerView(context) {

    private var resultHandler: ResultHandler? = null
    private var previewReported = false

    interface ResultHandler {
        /** The first code decoded; the preview stops with it. */
        fun handleResult(result: Result?)

        fun onPreviewReady()
    }

    fun startCamera(resultHandler: ResultHandler) {
        this.resultHandler = resultHandler
        previewReported = false
        setResultHandler { resultHandler.handleResult(it) }
        startCamera()
    }

    @Deprecated("Deprecated in Java")
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (!previewReported) {
            previewReported = true
            resultHandler?.onPreviewReady()
        }
        super.onPreviewFrame(data, camera)
    }
}
