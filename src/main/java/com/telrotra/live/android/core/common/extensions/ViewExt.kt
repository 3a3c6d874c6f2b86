package com.telrotra.live.android.core.common.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager

/**
 * Uses the view's context, so inflation picks up its theme.
 */
val View.inflater: LayoutInflater
    get() {
        return LayoutInflater.from(context)
    }

/**
 * Fades the view out over duration ms; onEnd runs when the fade completes. The returned animator
 * lets the caller cancel the fade.
 */
fun View.hideAnimated(duration: Long, onEnd: () -> Unit = {}): ViewPropertyAnimator =
    animate().alpha(0f).setDuration(duration).withEndAction(onEnd).also { it.start() }

fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
