// Stand-in for Google Cast's MediaTrack (play-services-cast is served by no registry here).
package com.google.android.gms.cast

class MediaTrack private constructor(
    val id: Long, val type: Int, val contentId: String?, val contentType: String?, val name: String?, val language: String?
) {
    /**
     * Any type passes here; the Cast SDK's builder rejects unknown types with
     * IllegalArgumentException.
     */
    class Builder(private val id: Long, private val type: Int) {
        private var contentId: String? = null
        private var contentType: String? = null
        private var name: String? = null
        private var language: String? = null

        fun setContentId(contentId: String?) = apply { this.contentId = contentId }
        fun setContentType(contentType: String?) = apply { this.contentType = contentType }
        fun setName(name: String?) = apply { this.name = name }
        fun setLanguage(language: String?) = apply { this.language = language }
        fun build() = MediaTrack(id, type, contentId, contentType, name, language)
    }

    companion object {
        const val TYPE_TEXT = 1
    }
}
