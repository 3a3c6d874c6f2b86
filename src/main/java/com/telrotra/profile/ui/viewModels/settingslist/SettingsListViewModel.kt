/*
 * Settings list view model. On creation it copies the SDK's user into preferences, then maps each
 * UI event to an output. GetUserInfo posts the stored user as state. Policy and terms clicks post
 * ShowWebLink with a URL from the app data. Logout clears preferences before posting LogOutUser.
 */
package com.telrotra.profile.ui.viewModels.settingslist

import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.sdk.ProfileAppData
import com.telrotra.profile.sdk.ProfileSDK
import com.telrotra.profile.ui.viewModels.BaseViewModel

import kotlinx.coroutines.launch

class SettingsListViewModel(private val profileAppData: ProfileAppData) :
        BaseViewModel<SettingsListContract.Event, SettingsListContract.State, SettingsListContract.Action>() {

    init {
        // Store the SDK's current user data in preferences, if any, at once: the screen's GetUserInfo
        // reads it next
        // When the SDK returns no user data, preferences are left unchanged.
        ProfileSDK.getUserData()?.let {
            preferenceHelper.saveUserData(User.createUserFromData(it))}
    }

    /**
     * Starts in Init with no user, so the view must send GetUserInfo to reach ShowUserInfo.
     */
    override fun createInitialState(): SettingsListContract.State.Init {
        return SettingsListContract.State.Init
    }

    override fun handleApiEvent(event: ApiEvent) {
    }

    override fun handleUIEvent(event: SettingsListContract.Event) {
        when (event) {
            is SettingsListContract.Event.GetUserInfo -> handleGetUserInfo()
            is SettingsListContract.Event.OnPolicyClick -> handleOnPrivacyClick()
            is SettingsListContract.Event.OnTermsClick -> handleOnTermsClick()
            is SettingsListContract.Event.ClearUserDataAndLogout -> handleLogOutUser()
        }
    }

    private fun handleGetUserInfo() {
        // Reads preferences when the event arrives, so it sees the user saved in init.
        postState(SettingsListContract.State.ShowUserInfo(preferenceHelper.user))
    }

    private fun handleOnPrivacyClick() {
        postAction(SettingsListContract.Action.ShowWebLink(profileAppData.privacyUrl))
    }

    private fun handleOnTermsClick() {
        postAction(SettingsListContract.Action.ShowWebLink(profileAppData.termsUrl))
    }

    private fun handleLogOutUser() {
        // Clearing first means whatever reacts to LogOutUser finds no stored user.
        preferenceHelper.clear()
        postAction(SettingsListContract.Action.LogOutUser)
    }

}
