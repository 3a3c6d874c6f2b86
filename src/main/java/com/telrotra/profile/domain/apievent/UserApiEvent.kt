/*
 * User-related ApiEvent variants: one carries a possibly null User, the other carries no data.
 */
package com.telrotra.profile.domain.apievent

import com.telrotra.profile.domain.entity.user.User

sealed class UserApiEvent : ApiEvent {

    data class GetUserSuccess(val user: User?) : UserApiEvent()

    object DeleteUserSuccess : UserApiEvent()
}
