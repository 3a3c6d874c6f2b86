package com.telrotra.live.android.domain.entity.api

/**
 * Describes an error returned to the UI.
 */
data class ApiError(
    val key: String? = null,
    val message: String? = null,
    val error: String? = null,
    val errorRes: Int = 0,
)
