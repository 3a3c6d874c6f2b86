/*
 * Sealed user parameters; Update holds a language that may be null.
 */
package com.telrotra.live.android.core.domain.params.user

import com.telrotra.live.android.core.domain.params.base.BaseParams

sealed class UserParams : BaseParams {
    
    data class Update(val language: String?) : UserParams()
}
