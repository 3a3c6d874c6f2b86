/*
 * Web view screen view model whose initial state copies the access token from preferenceHelper,
 * and whose handlers ignore every API and UI event.
 */
package com.telrotra.profile.ui.viewModels.webView

import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.ui.viewModels.BaseViewModel

class WebViewModel : BaseViewModel<WebViewContract.Event, WebViewContract.State, WebViewContract.Action>() {

    override fun createInitialState(): WebViewContract.State.Init {
        return WebViewContract.State.Init(preferenceHelper.accessToken)
    }

    override fun handleApiEvent(event: ApiEvent) {

    }

    override fun handleUIEvent(event: WebViewContract.Event) {

    }
}
