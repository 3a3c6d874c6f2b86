/*
 * Builds a Cast MediaInfo from a source config and checks whether a receiver's content id still
 * refers to that source. build delegates metadata, content id, content type and custom data to
 * CastMediaInfoUtils, and attaches subtitle tracks only for the V3 receiver. matchesSourceConfig
 * mirrors the content id shapes that toContentIdWithOffset produces: a serialized source config
 * with embedded options for V2, and the bare URL for V3.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.json.GsonProvider
import com.google.android.gms.cast.MediaInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal class CastMediaInfoBuilder(
    private val sourceConfig: SourceConfig,
    private val remoteControlConfig: RemoteControlConfig
) {
    fun build(version: CastReceiverVersion, startOffset: Double, startOffsetTimelineReference: TimelineReferencePoint?): MediaInfo {
        val mediaMetadata = CastMediaInfoUtils.toMediaMetadata(sourceConfig)
        // For V2 the start offset and its timeline reference travel inside the content id, while
        // V3 ignores both here.
        val contentId = CastMediaInfoUtils.toContentIdWithOffset(sourceConfig, version, startOffset, startOffsetTimelineReference)
        return MediaInfo.Builder(contentId)
            .apply {
                setStreamType(MediaInfo.STREAM_TYPE_NONE)
                // The content type slot receives the string from toContentId, which for V2 depends
                // only on the receiver version and not on the source.
                setContentType(CastMediaInfoUtils.toContentId(sourceConfig, version))
                setMetadata(mediaMetadata)

                // Custom data is null for V2, so setCustomData is skipped entirely for that
                // receiver.
                CastMediaInfoUtils.toCustomDataJson(
                    CastMediaInfoUtils.toCustomData(sourceConfig, version, remoteControlConfig)
                )?.let {
                    setCustomData(it)
                }

                if (version == CastReceiverVersion.V3) {
                    setMediaTracks(CastTrackMapper.map(sourceConfig.subtitleTracks))
                }
            }
            .build()
    }

    fun matchesSourceConfig(version: CastReceiverVersion, contentId: String): Boolean {
        return when (version) {
            CastReceiverVersion.V2 -> {
                try {
                    // Both sides go through the same Gson instance, so key order and formatting
                    // are comparable as strings; a content id that is not a JSON object throws and
                    // yields false.
                    val sourceConfigJson = GsonProvider.gson().toJsonTree(this.sourceConfig).asJsonObject
                    val contentIdJson = JsonParser().parse(contentId).asJsonObject

                    // Playback options are ignored when comparing the two configs
                    removeOptions(sourceConfigJson)
                    removeOptions(contentIdJson)

                    val sourceConfigStr = GsonProvider.gson().toJson(sourceConfigJson)
                    val contentIdStr = GsonProvider.gson().toJson(contentIdJson)

                    return sourceConfigStr == contentIdStr
                } catch (e: Exception) {
                    return false
                }
            }
            CastReceiverVersion.V3 -> {
                // V3 content ids are the plain source URL, so a direct string comparison is
                // enough.
                this.sourceConfig.url == contentId
            }
        }
    }

    private fun removeOptions(json: JsonObject) {
        if (json.has("options")) {
            json.remove("options")
        }
    }
}
