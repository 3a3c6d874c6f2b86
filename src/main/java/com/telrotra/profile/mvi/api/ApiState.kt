/*
 * Request status: idle, loading, or failure carrying details and a showError flag.
 */
package com.telrotra.profile.mvi.api

sealed class ApiState {
    object Idle : ApiState()
    object Loading : ApiState()
    data class Failure(val response: ApiFailure?, val showError: Boolean) : ApiState()
}
