/*
 * Builds a new User that takes first name, last name and avatar from the profile UserData and
 * keeps every other field from the receiver.
 */
package com.telrotra.live.android.common.extensions

import com.telrotra.live.android.domain.entity.user.User
import com.telrotra.profile.sdk.UserData

fun User.copyFrom(data: UserData): User = User(
    id = this.id,
    email = this.email,
    firstName = data.firstName,
    lastName = data.lastName,
    avatar = data.avatar,
    phone = this.phone,
    agreedToTerms = this.agreedToTerms,
    language = this.language,
    memberSince = this.memberSince,
    hasSubscription = this.hasSubscription,
    subscriptionType = this.subscriptionType,
    subscriptionRenewalDate = this.subscriptionRenewalDate,
    subscriptionVia = this.subscriptionVia
)
