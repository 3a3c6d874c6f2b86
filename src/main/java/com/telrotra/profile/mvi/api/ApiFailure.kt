/*
 * Groups a numeric code with an optional ApiError and exception.
 */
package com.telrotra.profile.mvi.api

data class ApiFailure(
    val code: Int = 0,
    val error: ApiError? = null,
    val exception: Exception? = null
)
