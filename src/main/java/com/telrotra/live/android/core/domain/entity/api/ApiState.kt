/*
 * Request state: loading, idle, or failed with its failure and a show flag.
 */
package com.telrotra.live.android.core.domain.entity.api

sealed class ApiState {
    object Loading : ApiState()
    object Idle : ApiState()
    data class Failure(val response: ApiFailure?, val showError: Boolean) : ApiState()
}
