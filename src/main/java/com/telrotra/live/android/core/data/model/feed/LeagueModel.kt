/*
 * Describes a league with its media, owning sport id, and nested categories; the JSON key "_id"
 * fills id.
 */
package com.telrotra.live.android.core.data.model.feed

import com.google.gson.annotations.SerializedName

data class LeagueModel(
    @SerializedName("_id")
    val id: String?,

    val name: String?,

    val description: String?,

    val media: List<MediaModel>?,

    val sportId: String?,

    val categories: List<CategoryModel>?
)
