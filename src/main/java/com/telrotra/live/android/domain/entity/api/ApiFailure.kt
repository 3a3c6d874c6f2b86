package com.telrotra.live.android.domain.entity.api

/**
 * Describes an error returned from the API to the UI.
 */
data class ApiFailure(
    val code: Int = 0,
    val error: ApiError? = null,
    val exception: Exception? = null,
)
