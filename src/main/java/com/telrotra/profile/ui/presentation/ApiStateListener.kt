/*
 * Declares a single callback through which an ApiState value is delivered to a listener.
 */
package com.telrotra.profile.ui.presentation

import com.telrotra.profile.mvi.api.ApiState

interface ApiStateListener {
    fun onApiState(state: ApiState)
}
