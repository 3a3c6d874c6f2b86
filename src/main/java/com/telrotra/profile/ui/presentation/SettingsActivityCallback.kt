package com.telrotra.profile.ui.presentation

/**
 * Callbacks from the settings screens to the hosting activity.
 */
interface SettingsActivityCallback {
    /**
     * Called by the settings screens on the activity hosting them.
     */
    fun returnToCallerApp()

    fun onLanguageUpdated()
    fun onLogOutUser()

    fun onSubscriptionClick()
    fun onDevices()
    fun onConnectTV()
}
