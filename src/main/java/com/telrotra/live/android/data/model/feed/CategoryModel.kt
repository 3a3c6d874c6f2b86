/*
 * A feed category as read by Gson: the JSON "_id" key fills id, and its streams are nested inside.
 */
package com.telrotra.live.android.data.model.feed

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("_id")
    val id: String? = null,
    val name: String? = null,
    val streams: List<StreamModel>? = null
) {
    companion object {
        const val ID_FEATURED = "featured"
    }
}
