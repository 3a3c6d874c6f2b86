package com.telrotra.profile.sdk

/**
 * Profile setup: app data, user data and listener.
 */
data class ProfileSetup(val appData: AppData,
                        val userData: UserData,
                        val listener: ProfileListener)
