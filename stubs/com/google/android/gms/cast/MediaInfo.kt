// Stand-in for Google Cast's MediaInfo (play-services-cast is served by no registry here): what a
// sender asks a receiver to play.
package com.google.android.gms.cast

import org.json.JSONObject

class MediaInfo private constructor(
    val contentId: String,
    val streamType: Int,
    val contentType: String?,
    val metadata: MediaMetadata?,
    val customData: JSONObject?,
    val mediaTracks: List<MediaTrack>?
) {
    /**
     * Any content id is taken here, empty included; the Cast SDK's builder throws
     * IllegalArgumentException for a null or empty one.
     */
    class Builder(private val contentId: String) {
        private var streamType = STREAM_TYPE_NONE
        private var contentType: String? = null
        private var metadata: MediaMetadata? = null
        private var customData: JSONObject? = null
        private var mediaTracks: List<MediaTrack>? = null

        fun setStreamType(streamType: Int) = apply { this.streamType = streamType }
        fun setContentType(contentType: String?) = apply { this.contentType = contentType }
        fun setMetadata(metadata: MediaMetadata?) = apply { this.metadata = metadata }
        fun setCustomData(customData: JSONObject?) = apply { this.customData = customData }
        fun setMediaTracks(mediaTracks: List<MediaTrack>?) = apply { this.mediaTracks = mediaTracks }
        fun build() = MediaInfo(contentId, streamType, contentType, metadata, customData, mediaTracks)
    }

    companion object {
        const val STREAM_TYPE_NONE = 0
        const val STREAM_TYPE_BUFFERED = 1
        const val STREAM_TYPE_LIVE = 2
    }
}
