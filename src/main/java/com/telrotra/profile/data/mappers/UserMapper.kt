/*
 * Converts a data-layer UserModel into the domain User by copying each field in order. A null
 * model still yields a User with all fields null, and == true turns a null agreedToTerms into
 * false.
 */
package com.telrotra.profile.data.mappers

import com.telrotra.profile.data.mappers.base.BaseMapper
import com.telrotra.profile.data.models.entity.user.UserModel
import com.telrotra.profile.domain.entity.user.User

class UserMapper : BaseMapper<UserModel, User> {
    override fun map(input: UserModel?): User {
        return User(
            input?.id,
            input?.email,
            input?.firstName,
            input?.lastName,
            input?.avatar,
            input?.phone,
            input?.language,
            input?.agreedToTerms == true)
    }
}
