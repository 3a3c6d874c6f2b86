/*
 * User results; the one subclass, GetUserSuccess, wraps a single User.
 */
package com.telrotra.live.android.domain.event

import com.telrotra.live.android.domain.entity.user.User

sealed class UserEvent : ApiEvent {
  data class GetUserSuccess(val user: User) : UserEvent()
}
