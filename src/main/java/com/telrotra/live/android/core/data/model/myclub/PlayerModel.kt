/*
 * Holds one player's data, where only id and clubId are non-nullable.
 */
package com.telrotra.live.android.core.data.model.myclub

data class PlayerModel(
    val id: Int,
    val name: String?,
    val number: Int?,
    val position: String?,
    val photo: String?,
    val goals: Int?,
    val assists: Int?,
    val clubLogo: String?,
    val clubId: Int
)
