/*
 * Holds optional error text fields and a string resource id, defaulting to zero.
 */
package com.telrotra.profile.mvi.api

data class ApiError(
    val key: String? = null,
    val message: String? = null,
    val error: String? = null,
    val errorRes: Int = 0
)
