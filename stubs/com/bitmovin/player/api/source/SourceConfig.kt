// Stand-in for the Bitmovin player SDK's source types (no registry here serves the SDK).
package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

enum class SourceType { Dash, Hls, Smooth, Progressive }

enum class TimelineReferencePoint { Start, End }

/** What to play: the URL and its type, with optional DRM and descriptive data. */
data class SourceConfig(
    var url: String,
    var type: SourceType,
    var title: String? = null,
    var description: String? = null,
    var posterSource: String? = null,
    var drmConfig: DrmConfig? = null,
    var metadata: Map<String, String>? = null,
    var subtitleTracks: List<SubtitleTrack> = emptyList()
)

/** A source loaded into a player. */
interface Source {
    val config: SourceConfig
}
