/*
 * Stores home and away scores as plain Ints, so a default-built instance reads zero to zero.
 */
package com.telrotra.live.android.core.data.model.schedule

data class GoalsModel(
    val home: Int = 0,
    val away: Int = 0
)
