/*
 * Declares the callbacks the feed screen raises: unavailable country, missing authorisation, TV
 * connection by code, the club icon check, and navigation to a user's profile.
 */
package com.telrotra.live.android.mobile.ui.feed

import com.telrotra.live.android.core.domain.entity.user.User

interface FeedScreenListener {
    fun onUnavailableCountry()
    fun onNotAuthorised()
    fun onConnectTV(code: String)

    fun onCheckMyClubNavigationIcon()
    fun onNavigateToProfileScreen(user: User, screen: String?)
}
