/*
 * An immutable fixture record in which only id is required; timestamp defaults to zero and status
 * defaults to null.
 */
package com.telrotra.live.android.core.data.model.schedule

data class FixtureModel(
    val id: Long,
    val timestamp: Long = 0L,
    val status: FixtureStatusModel? = null
)
