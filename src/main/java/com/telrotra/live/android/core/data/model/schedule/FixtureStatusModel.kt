/*
 * Holds nullable status texts and an elapsed count that defaults to zero, with value equality and
 * copy from the data class.
 */
package com.telrotra.live.android.core.data.model.schedule

data class FixtureStatusModel(
    val long: String? = null,
    val short: String? = null,
    val elapsed: Int = 0,
    val category: String? = null
) {
    /**
     * These const vals are compile-time String constants, reached through the class name without
     * an instance.
     */
    companion object {
        const val SHORT_PST = "PST"
        const val SHORT_FT = "FT"
        const val SHORT_TBD = "TBD"
    }
}
