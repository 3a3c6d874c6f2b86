/*
 * Wraps a single non-null Boolean success flag as an immutable value.
 */
package com.telrotra.live.android.core.data.model.response

data class ClaimResponse(
    val success: Boolean
)
