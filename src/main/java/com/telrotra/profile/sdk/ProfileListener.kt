/*
 * Callbacks the host supplies to react to profile actions such as logout and language change.
 */
package com.telrotra.profile.sdk

import android.app.Activity

interface ProfileListener {
    fun onUpdateUser(userData: UserData)
    fun onDevices()
    fun onSubscription(activity: Activity)
    fun onConnectTV()
    fun onLanguageChange()
    fun onLogout()
}
