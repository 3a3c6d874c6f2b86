// Stand-in for the Bitmovin player SDK's video quality (no registry here serves the SDK).
package com.bitmovin.player.api.media.video.quality

data class VideoQuality(val id: String, val label: String, val bitrate: Int, val width: Int, val height: Int)
