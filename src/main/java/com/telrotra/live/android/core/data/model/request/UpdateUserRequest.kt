/*
 * Carries an optional language string that defaults to null when not given.
 */
package com.telrotra.live.android.core.data.model.request

data class UpdateUserRequest(
    val language: String? = null
)
