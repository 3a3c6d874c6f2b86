/*
 * Wraps a single nullable code string in an immutable value object.
 */
package com.telrotra.live.android.core.data.model.request

data class ConnectTVRequest(
    val code: String?
)
