/*
 * Turns raw touch events into single-tap and double-tap callbacks. Every event goes to a gesture
 * detector, whose listener logs each gesture and runs the matching callback.
 */
package com.telrotra.live.android.mobile.custom.player

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import timber.log.Timber

class OnTapTouchListener(
    context: Context, val onSingleTap: () -> Unit,
    val onDoubleTab: () -> Unit
) :
    View.OnTouchListener {

    companion object {
        const val TAG = "OnTapTouchListener"
    }

    private val gestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true marks the down event as consumed. Otherwise the view stops receiving the
         * rest of the gesture and no tap is detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            Timber.tag(TAG).d("onDown")
            return true
        }

        /**
         * This fires only after the detector rules out a second tap, so a double tap never also
         * runs onSingleTap.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Timber.tag(TAG).d("onSingleTapConfirmed")
            onSingleTap.invoke()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            Timber.tag(TAG).d("onDoubleTap")
            onDoubleTab.invoke()
            return true
        }
    }
}
