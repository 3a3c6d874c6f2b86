/*
 * Tracks a request as idle, loading, or failed with optional failure details.
 */
package com.telrotra.live.android.domain.entity.api

sealed class ApiState {

    object Idle : ApiState()

    object Loading : ApiState()

    data class Failure(
        val response: ApiFailure?,
        val showError: Boolean,
    ) : ApiState()
}
