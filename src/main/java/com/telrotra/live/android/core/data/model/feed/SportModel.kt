/*
 * Groups leagues under a sport; the JSON key "_id" fills id.
 */
package com.telrotra.live.android.core.data.model.feed

import com.google.gson.annotations.SerializedName

data class SportModel(
    @SerializedName("_id")
    val id: String? = null,

    val name: String? = null,

    val leagues: List<LeagueModel>? = null

)
