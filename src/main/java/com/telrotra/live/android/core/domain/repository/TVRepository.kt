/*
 * Suspending TV calls returning Either; getTVCode and getTVCodeStatus can succeed with a null
 * String, connectTV with Unit.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure

interface TVRepository {
    
    suspend fun getTVCode(): Either<ApiFailure, String?>
    suspend fun getTVCodeStatus(code: String): Either<ApiFailure, String?>
    suspend fun connectTV(code: String): Either<ApiFailure, Unit>
}
