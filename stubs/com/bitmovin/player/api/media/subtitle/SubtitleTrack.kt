// Stand-in for the Bitmovin player SDK's subtitle track (no registry here serves the SDK).
package com.bitmovin.player.api.media.subtitle

data class SubtitleTrack(val url: String?, val mimeType: String?, val label: String?, val id: String, val language: String?)
