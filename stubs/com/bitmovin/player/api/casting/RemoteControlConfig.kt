// Stand-in for the Bitmovin player SDK's cast configuration (no registry here serves the SDK).
package com.bitmovin.player.api.casting

data class RemoteControlConfig(
    val sendManifestRequestsWithCredentials: Boolean = false,
    val sendSegmentRequestsWithCredentials: Boolean = false,
    val sendDrmLicenseRequestsWithCredentials: Boolean = false
)
