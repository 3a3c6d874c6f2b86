// Stand-in for the THEOplayer SDK's Chromecast metadata (no registry here serves the SDK).
package com.theoplayer.android.api.source.metadata

class ChromecastMetadataDescription private constructor(val title: String?) {
    class Builder private constructor() {
        private var title: String? = null

        fun title(title: String) = apply { this.title = title }
        fun build() = ChromecastMetadataDescription(title)

        companion object {
            @JvmStatic fun chromecastMetadata() = Builder()
        }
    }
}
