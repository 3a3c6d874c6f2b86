/*
 * Sealed params for the profile use cases: one case carries the edited profile info, the other the
 * body of the picture upload.
 */
package com.telrotra.profile.domain.params

import com.telrotra.profile.data.models.entity.user.ProfileInfo
import okhttp3.RequestBody

/**
 * Params of the profile use cases.
 */
sealed class ProfileParams : BaseParams {
    data class UpdateUser(val profileInfo: ProfileInfo) : ProfileParams()

    data class UpdateProfilePicture(val requestBody: RequestBody?) : ProfileParams()
}
