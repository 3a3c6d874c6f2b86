// Stand-in for Bitmovin player SDK internals (no registry here serves the SDK) that turn a source
// into what a cast receiver reads.
package com.bitmovin.player.util

import android.util.Base64
import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import org.json.JSONObject

internal object Base64Encoder {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/** The content type a V3 receiver expects for a source. */
internal object CafContentFormatter {
    fun format(sourceConfig: SourceConfig): String = when (sourceConfig.type) {
        SourceType.Dash -> "application/dash+xml"
        SourceType.Hls -> "application/x-mpegurl"
        SourceType.Smooth -> "application/vnd.ms-sstr+xml"
        SourceType.Progressive -> "video/mp4"
    }
}

/** One ClearKey entry as the JSON Web Key a receiver reads; the key id falls back to the given one. */
internal object ClearKeyEntryJson {
    fun toJson(entry: ClearKeyConfigEntry, defaultKid: String): JSONObject = JSONObject()
        .put("kty", "oct")
        .put("kid", entry.kid ?: defaultKid)
        .put("k", entry.key)
}

/** The content type that marks a V2 content id as a JSON source configuration. */
internal enum class ReceiverConfigFormat(private val contentType: String) {
    Json("application/json");

    fun toJsonString(): String = contentType
}
