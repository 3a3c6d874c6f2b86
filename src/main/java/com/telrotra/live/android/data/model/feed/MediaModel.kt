/*
 * One media item of a stream, whose metaType can be compared against the two companion constants.
 */
package com.telrotra.live.android.data.model.feed

data class MediaModel(
    val url: String? = null,
    val mediaType: String? = null,
    val metaType: String? = null
) {
    companion object {
        const val META_TYPE_THUMBNAIL = "thumbnail"
        const val META_TYPE_FEATURED = "featured"
    }
}
