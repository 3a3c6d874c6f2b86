/*
 * Success results of getting and updating a user, each carrying the returned User, delivered as
 * ApiEvent subtypes.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.user.User

sealed class UserEvent: ApiEvent {
    data class GetUserSuccess(val user: User): UserEvent()
    data class UpdateUserSuccess(val user: User): UserEvent()
}
