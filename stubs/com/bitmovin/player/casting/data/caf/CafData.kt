// Stand-in for Bitmovin player SDK internals (no registry here serves the SDK): the custom data a
// V3 cast receiver reads, serialised with Gson.
package com.bitmovin.player.casting.data.caf

import com.bitmovin.player.drm.DrmSystem

internal data class CafDrmConfig(
    val system: DrmSystem,
    val licenseUrl: String,
    val headers: Map<String?, String>?,
    val withCredentials: Boolean
)

internal data class CafSourceOptions(
    val withCredentialsSegment: Boolean,
    val withCredentialsManifest: Boolean
)

internal data class MediaInfoCustomData(
    val drm: CafDrmConfig?,
    val metadata: Map<String, String>?,
    val options: CafSourceOptions
)
