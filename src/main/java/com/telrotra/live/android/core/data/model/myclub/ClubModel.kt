package com.telrotra.live.android.core.data.model.myclub

/**
 * This is a class for deserialize the team data that rappresents the a team struct from the backend.
 * This class consist of member, like team general data, e.g. name, logo, etc.
 * The member are:
 *
 * id - The Team id.
 * name - The Team name.
 * logo - The Team logo URL.
 */
data class ClubModel(
    val id: Int,
    val name: String?,
    val logo: String?,
    val color: String?
)
