// Stand-in for the THEOplayer SDK's source descriptions (no registry here serves the SDK): what a
// player is given to play.
package com.theoplayer.android.api.source

import com.theoplayer.android.api.source.drm.DRMConfiguration
import com.theoplayer.android.api.source.metadata.ChromecastMetadataDescription

/**
 * Only DASH exists in this stub, whereas the SDK's SourceType also offers other formats such as
 * HLS.
 */
enum class SourceType { DASH }

class TypedSource private constructor(val src: String, val type: SourceType?, val drm: DRMConfiguration?) {
    class Builder private constructor(private val src: String) {
        private var type: SourceType? = null
        private var drm: DRMConfiguration? = null

        fun type(type: SourceType) = apply { this.type = type }
        fun drm(drm: DRMConfiguration) = apply { this.drm = drm }
        fun build() = TypedSource(src, type, drm)

        companion object {
            @JvmStatic fun typedSource(src: String) = Builder(src)
        }
    }
}

class SourceDescription private constructor(
    val sources: List<TypedSource>,
    val metadata: ChromecastMetadataDescription?
) {
    class Builder private constructor(private val sources: List<TypedSource>) {
        private var metadata: ChromecastMetadataDescription? = null

        fun metadata(metadata: ChromecastMetadataDescription) = apply { this.metadata = metadata }
        fun build() = SourceDescription(sources, metadata)

        companion object {
            @JvmStatic fun sourceDescription(vararg sources: TypedSource) = Builder(sources.toList())
        }
    }
}
