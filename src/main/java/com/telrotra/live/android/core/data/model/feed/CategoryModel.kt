package com.telrotra.live.android.core.data.model.feed

import com.google.gson.annotations.SerializedName

/**
 * Model data class representing the Category data from the API
 */
data class CategoryModel(
    @SerializedName("_id")
    val id: String? = null,

    val categoryId: String? = null,
    val name: String? = null,

    val streams: List<StreamModel>? = null,

    val leagues: List<LeagueModel>? = null,

    ) {
    companion object {
        /**
         * Shared id string for the featured category, so callers compare against one constant.
         */
        const val ID_FEATURED = "featured"
    }

}
