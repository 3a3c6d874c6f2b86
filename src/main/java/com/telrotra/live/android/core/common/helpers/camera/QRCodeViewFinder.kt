package com.telrotra.live.android.core.common.helpers.camera

import android.content.Context
import android.graphics.Rect
import android.view.View
import me.dm7.barcodescanner.core.ViewFinderView

/**
 * The scanner's viewfinder, framed on a view of the screen (e.g. the QR frame drawn in the layout)
 * instead of the centred square of the library's default.
 */
class QRCodeViewFinder(context: Context?) : ViewFinderView(context) {

    private var frameView: View? = null

    /**
     * The framing rectangle follows the view's bounds, measured in this viewfinder's coordinates
     * each time it is read, so it stays right after layout changes.
     */
    fun setFrameRect(view: View) {
        frameView = view
        invalidate()
    }

    override fun getFramingRect(): Rect? {
        val frame = frameView ?: return super.getFramingRect()
        val frameLocation = IntArray(2).also { frame.getLocationInWindow(it) }
        val ownLocation = IntArray(2).also { getLocationInWindow(it) }
        val left = frameLocation[0] - ownLocation[0]
        val top = frameLocation[1] - ownLocation[1]
        return Rect(left, top, left + frame.width, top + frame.height)
    }
}
