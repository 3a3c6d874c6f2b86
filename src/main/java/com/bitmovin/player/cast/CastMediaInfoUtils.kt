/*
 * Converts a SourceConfig and remote-control settings into the parts a Cast MediaInfo needs:
 * metadata, content id, content type and custom data. Each public function delegates to a private
 * builder, and most branch on the receiver version. V2 sends the whole source config as JSON, with
 * playback options embedded in the content id, and has no custom data. V3 uses the URL as content
 * id and carries DRM, source metadata and credential flags in custom data. DRM configs are
 * translated into CafDrmConfig, and clear keys are packed into a data URI.
 */
package com.bitmovin.player.cast

import android.net.Uri
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.casting.data.caf.CafDrmConfig
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.casting.data.caf.MediaInfoCustomData
import com.bitmovin.player.drm.DrmSystem
import com.bitmovin.player.json.GsonProvider
import com.bitmovin.player.util.Base64Encoder
import com.bitmovin.player.util.CafContentFormatter
import com.bitmovin.player.util.ClearKeyEntryJson
import com.bitmovin.player.util.ReceiverConfigFormat
import com.google.android.exoplayer2.C
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject

internal object CastMediaInfoUtils {
    fun toCustomData(
        sourceConfig: SourceConfig,
        version: CastReceiverVersion,
        remoteControlConfig: RemoteControlConfig
    ): MediaInfoCustomData? = buildCustomData(sourceConfig, version, remoteControlConfig)

    fun toCustomDataJson(data: MediaInfoCustomData?): JSONObject? = serializeCustomData(data)

    fun toMediaMetadata(sourceConfig: SourceConfig): MediaMetadata = buildMediaMetadata(sourceConfig)

    fun toContentId(sourceConfig: SourceConfig, version: CastReceiverVersion): String =
        buildContentId(sourceConfig, version)

    fun toContentIdWithOffset(
        sourceConfig: SourceConfig,
        version: CastReceiverVersion,
        startOffset: Double,
        startOffsetTimelineReference: TimelineReferencePoint?
    ): String {
        return when (version) {
            CastReceiverVersion.V2 -> {
                // Example: startOffset 10.0 with End adds options
                // {"startOffset":10.0,"startOffsetTimelineReference":"end"}; with a null reference
                // only startOffset is written.
                val sourceConfigJson = GsonProvider.gson().toJsonTree(sourceConfig).asJsonObject
                val optionsJson = JsonObject().apply {
                    addProperty("startOffset", startOffset)
                    startOffsetTimelineReference?.let {
                        when (it) {
                            TimelineReferencePoint.Start ->
                                addProperty("startOffsetTimelineReference", "start")
                            TimelineReferencePoint.End ->
                                addProperty("startOffsetTimelineReference", "end")
                        }
                    }
                }
                // Adding under an existing "options" key replaces it; matchesSourceConfig strips
                // this key again before comparing.
                sourceConfigJson.add("options", optionsJson)
                GsonProvider.gson().toJson(sourceConfigJson)
            }
            CastReceiverVersion.V3 -> {
                sourceConfig.url
            }
        }
    }

    private fun buildCustomData(
        sourceConfig: SourceConfig,
        version: CastReceiverVersion,
        remoteControlConfig: RemoteControlConfig
    ): MediaInfoCustomData? {
        return when (version) {
            // The DRM entry is null when the source has no drmConfig; segment and manifest
            // credential flags go into CafSourceOptions in that order.
            CastReceiverVersion.V3 -> MediaInfoCustomData(
                sourceConfig.drmConfig?.toCafDrmConfig(remoteControlConfig.sendDrmLicenseRequestsWithCredentials),
                sourceConfig.metadata,
                CafSourceOptions(
                    remoteControlConfig.sendSegmentRequestsWithCredentials,
                    remoteControlConfig.sendManifestRequestsWithCredentials
                )
            )
            CastReceiverVersion.V2 -> null
        }
    }

    private fun serializeCustomData(data: MediaInfoCustomData?): JSONObject? {
        // The Gson output is reparsed into an org.json JSONObject because the Cast builder takes
        // that type.
        return data?.let { JSONObject(GsonProvider.gson().toJson(it)) }
    }

    private fun buildMediaMetadata(sourceConfig: SourceConfig): MediaMetadata {
        return MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC).apply {
            // Null title or description become empty strings, so both keys are always present in
            // the metadata.
            putString("title", sourceConfig.title ?: "")
            putString("description", sourceConfig.description ?: "")
            // A poster image is added only when posterSource is set.
            sourceConfig.posterSource?.let { posterSource ->
                addImage(WebImage(Uri.parse(posterSource)))
            }
        }
    }

    private fun buildContentId(sourceConfig: SourceConfig, version: CastReceiverVersion): String {
        return when (version) {
            CastReceiverVersion.V2 -> ReceiverConfigFormat.Json.toJsonString()
            CastReceiverVersion.V3 -> CafContentFormatter.format(sourceConfig)
        }
    }

    private fun DrmConfig.toCafDrmConfig(withCredentials: Boolean): CafDrmConfig {
        // An unrecognised UUID throws, and the exception propagates out of buildCustomData and
        // MediaInfo building.
        val drmSystem = when (uuid) {
            C.WIDEVINE_UUID -> DrmSystem.Widevine
            C.CLEARKEY_UUID -> DrmSystem.Clearkey
            C.PLAYREADY_UUID -> DrmSystem.Playready
            else -> throw IllegalArgumentException("Unknown DRM system: $uuid")
        }

        // For ClearKey the keys themselves are sent as the license URL; other systems use
        // licenseUrl, or an empty string when it is null.
        val licenseUrl = if (this is ClearKeyConfig) {
            toClearKeyDataUri()
        } else {
            this.licenseUrl ?: ""
        }

        // Headers without a name are dropped, missing values become empty strings
        val headers = httpHeaders?.let { headerMap ->
            headerMap
                .filterKeys { it != null }
                .mapValues { it.value ?: "" }
        }

        return CafDrmConfig(
            drmSystem,
            licenseUrl,
            headers,
            withCredentials
        )
    }

    // Encodes the clear keys as a base64 JSON data URI
    private fun ClearKeyConfig.toClearKeyDataUri(): String {
        val json = JSONObject().apply {
            val keysArray = JSONArray()
            // Each clear-key entry becomes one element of the "keys" array, in the order of
            // entries.
            entries.forEach { entry ->
                keysArray.put(ClearKeyEntryJson.toJson(entry, ""))
            }
            put("keys", keysArray)
        }

        // The result has the form data:application/json;base64,<base64 of {"keys":[...]}>.
        val base64Json = Base64Encoder.encode(json.toString().toByteArray())
        return "data:application/json;base64,$base64Json"
    }
}
