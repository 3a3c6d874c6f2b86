// Stand-in for a Bitmovin player SDK internal (no registry here serves the SDK).
package com.bitmovin.player.drm

internal enum class DrmSystem { Widevine, Clearkey, Playready }
