/*
 * Declares a back-navigation hook whose default implementation does nothing.
 */
package com.telrotra.live.android.ui.presentation.base

interface BaseHandler {
    fun onBack() {}
}
