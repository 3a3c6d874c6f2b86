/*
 * Turns support-screen clicks and a pending SDK deeplink into navigation or email actions. Each
 * click event maps to a private handler that posts one action built from the app data label or the
 * stored user. The state stays at Init, and API events are ignored.
 */
package com.telrotra.profile.ui.viewModels.support

import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.sdk.ProfileAppData
import com.telrotra.profile.sdk.ProfileDeeplinkType
import com.telrotra.profile.sdk.ProfileSDK
import com.telrotra.profile.ui.viewModels.BaseViewModel

class SupportViewModel(private val profileAppData: ProfileAppData) :
        BaseViewModel<SupportContract.Event, SupportContract.State, SupportContract.Action>() {

    /**
     * On construction, a deeplink naming the FAQ or live-chat screen posts the same action its
     * click would; any other name, or none, posts nothing.
     */
    init {
        ProfileSDK.getDeeplinkScreenName()?.let {
            if (it == ProfileDeeplinkType.FAQ.type) {
                postAction(SupportContract.Action.NavigateToFaqScreen(profileAppData.zendeskLabel))
            } else if (it == ProfileDeeplinkType.LIVE_CHAT.type) {
                postAction(SupportContract.Action.NavigateToChatScreen(preferenceHelper.user))
            }
        }
    }

    override fun createInitialState(): SupportContract.State {
        return SupportContract.State.Init
    }

    override fun handleUIEvent(event: SupportContract.Event) {
        when (event) {
            is SupportContract.Event.OnFaqClick -> handleOnFaqClick()
            is SupportContract.Event.OnEmailClick -> handleOnEmailClick()
            is SupportContract.Event.OnLiveChatClick -> handleLiveChatClick()
        }
    }

    private fun handleOnFaqClick() {
        postAction(SupportContract.Action.NavigateToFaqScreen(profileAppData.zendeskLabel))
    }

    private fun handleOnEmailClick() {
        // The email is null when no user is stored.
        postAction(SupportContract.Action.SendEmailToSupport(preferenceHelper.user?.email))
    }

    private fun handleLiveChatClick() {
        postAction(SupportContract.Action.NavigateToChatScreen(preferenceHelper.user))
    }

    override fun handleApiEvent(event: ApiEvent) {
    }
}
