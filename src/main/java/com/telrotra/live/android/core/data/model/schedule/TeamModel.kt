/*
 * Describes a team with a required Int id and an optional name and logo string.
 */
package com.telrotra.live.android.core.data.model.schedule

data class TeamModel(
    val id: Int,
    val name: String? = null,
    val logo: String? = null
)
