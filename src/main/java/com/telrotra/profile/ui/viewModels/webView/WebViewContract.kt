/*
 * Web view screen MVI types; only State has a case, Init, carrying a nullable access token.
 */
package com.telrotra.profile.ui.viewModels.webView

import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIEvent
import com.telrotra.profile.mvi.UIState

class WebViewContract {
    sealed class Event: UIEvent
    sealed class State: UIState {
        data class Init(val accessToken: String?): State()
    }
    sealed class Action: UIAction
}
