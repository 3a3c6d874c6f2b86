/*
 * Optional error details for a failed API call; errorRes defaults to 0.
 */
package com.telrotra.live.android.core.domain.entity.api

data class ApiError(
    val key: String? = null,
    val message: String? = null,
    val error: String? = null,
    val errorRes: Int = 0
)
