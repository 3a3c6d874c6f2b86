/*
 * Describes one media item by URL and type; the companion constants name the expected metaType
 * values, such as thumbnail or hero.
 */
package com.telrotra.live.android.core.data.model.feed

data class MediaModel(
    val url: String? = null,
    val mediaType: String? = null,
    val metaType:  String? = null,
) {
    companion object {
        const val META_TYPE_THUMBNAIL = "thumbnail"
        const val META_TYPE_ICON      = "icon"
        const val META_TYPE_FEATURED  = "featured"
        const val META_TYPE_HERO      = "hero"
    }
}
