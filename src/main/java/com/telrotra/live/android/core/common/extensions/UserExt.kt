/*
 * Returns a new User with the given name and avatar, where null values are kept, and every other
 * field copied from this one.
 */
package com.telrotra.live.android.core.common.extensions

import com.telrotra.live.android.core.domain.entity.user.User

fun User.copyWith(firstName: String?, lastName: String?, avatar: String?) =
    User(
        id,
        email,
        firstName,
        lastName,
        avatar,
        phone,
        agreedToTerms,
        language,
        product,
        myClub
    )
