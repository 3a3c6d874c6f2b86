/*
 * Response body that carries only a success flag.
 */
package com.telrotra.live.android.data.model.response

data class ClaimResponse(
    val success: Boolean
)
