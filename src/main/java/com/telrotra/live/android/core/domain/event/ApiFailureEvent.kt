/*
 * Wraps an ApiFailure so it can be delivered as an ApiEvent.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.api.ApiFailure

data class ApiFailureEvent(val apiFailure: ApiFailure) : ApiEvent
