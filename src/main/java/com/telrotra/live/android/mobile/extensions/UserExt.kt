/*
 * Maps the app's user entity to the profile SDK's UserData, assigning each field of the same name
 * one to one.
 */
package com.telrotra.live.android.mobile.extensions

import com.telrotra.live.android.core.domain.entity.user.User
import com.telrotra.profile.sdk.UserData

fun User.toUserData() = UserData(
    id = this.id,
    email = this.email,
    firstName = this.firstName,
    lastName = this.lastName,
    avatar = this.avatar,
    phone = this.phone,
    language = this.language,
    agreedToTerms = this.agreedToTerms
)
