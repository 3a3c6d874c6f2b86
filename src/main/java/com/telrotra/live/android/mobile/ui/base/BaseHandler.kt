/*
 * Gives onBack a default no-op body, which BaseFragment extends to press back on its activity.
 */
package com.telrotra.live.android.mobile.ui.base

interface BaseHandler {
    fun onBack(){}
}
