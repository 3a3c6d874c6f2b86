/*
 * A failed API call's status code, error details and exception, each possibly absent.
 */
package com.telrotra.live.android.core.domain.entity.api

data class ApiFailure(
    val code: Int = 0,
    val error: ApiError? = null,
    val exception: Exception? = null
)
