/*
 * Runs a TV device-code login. On each resume it requests a fresh code, shows the code with its QR
 * image, and polls that code's status in the background until an access token arrives. Results
 * come back through handleApiEvent, which sends them to the private handleEvent overloads. The
 * polling use case is shared state, so it is cancelled on resume, on the cancel event and once a
 * token is saved.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import androidx.lifecycle.LifecycleOwner

import com.telrotra.live.android.core.common.extensions.tvCodeFormatted
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.TVEvent
import com.telrotra.live.android.core.domain.interactor.tv.TVCodeStatusPollUseCase
import com.telrotra.live.android.core.domain.interactor.tv.TVCodeUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.params.tv.TVParamsPoll
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class LoginCodeViewModel(
    private val tvCodeUseCase: TVCodeUseCase,
    private val tvCodeStatusPollUseCase: TVCodeStatusPollUseCase,
) : BaseViewModel<LoginCodeContract.Event, LoginCodeContract.State, LoginCodeContract.Action>() {

    override fun createInitialState(): LoginCodeContract.State = LoginCodeContract.State.Init

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The order matters: show the refreshing state, stop any poll left from an earlier code,
        // then request a new code, whose success starts a new poll.
        postState(LoginCodeContract.State.RefreshCode)
        tvCodeStatusPollUseCase.cancelAll()
        executeTVCodeUseCase()
    }

    override fun handleUIEvent(event: LoginCodeContract.Event) {
        when (event) {
            is LoginCodeContract.Event.CancelCodeStatusRetrieving -> handleEvent(event)
        }
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is TVEvent.GetTVCodeSuccess -> handleEvent(event)
            is TVEvent.GetTVCodeStatusSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: LoginCodeContract.Event.CancelCodeStatusRetrieving) {
        tvCodeStatusPollUseCase.cancelAll()
    }

    private fun handleEvent(event: TVEvent.GetTVCodeSuccess) {
        // Only a non-null code of exactly 8 characters is accepted. Any other result is ignored,
        // and the screen stays in RefreshCode.
        if (event.code != null && event.code.length == 8) {
            executeTVCodeStatusUseCase(event.code)
            postState(
                LoginCodeContract.State.CodeAcquired(
                    qrCode = event.qrCode,
                    code = event.code.tvCodeFormatted()
                )
            )
        }
    }

    private fun handleEvent(event: TVEvent.GetTVCodeStatusSuccess) {
        // A status result without a token does nothing here and leaves polling running. With a
        // token, the token is saved before polling stops and navigation is requested.
        event.accessToken?.let {
            preferenceHelper.accessToken = it
            tvCodeStatusPollUseCase.cancelAll()
            postAction(LoginCodeContract.Action.NavigateToLoginSuccessActivity)
        }
    }

    private fun executeTVCodeUseCase() {
        execute(tvCodeUseCase, NoParams())
    }

    private fun executeTVCodeStatusUseCase(code: String) {
        executeInBackground(
            tvCodeStatusPollUseCase,
            TVParamsPoll.CodeStatus(code),
            true
        )
    }
}
