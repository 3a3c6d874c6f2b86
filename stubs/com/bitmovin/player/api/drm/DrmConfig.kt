// Stand-in for the Bitmovin player SDK's DRM configurations (no registry here serves the SDK).
package com.bitmovin.player.api.drm

import com.google.android.exoplayer2.C
import java.util.UUID

open class DrmConfig(val uuid: UUID, val licenseUrl: String?) {
    var httpHeaders: MutableMap<String?, String?>? = null
}

class WidevineConfig(licenseUrl: String?) : DrmConfig(C.WIDEVINE_UUID, licenseUrl)

class ClearKeyConfig(val entries: List<ClearKeyConfigEntry>) : DrmConfig(C.CLEARKEY_UUID, null)

data class ClearKeyConfigEntry(val kid: String?, val key: String)
