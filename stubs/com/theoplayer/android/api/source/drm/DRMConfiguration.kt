// Stand-in for the THEOplayer SDK's DRM configuration (no registry here serves the SDK).
package com.theoplayer.android.api.source.drm

class KeySystemConfiguration(val licenseAcquisitionURL: String)

class DRMConfiguration private constructor(val widevine: KeySystemConfiguration?) {
    class Builder {
        private var widevine: KeySystemConfiguration? = null

        fun widevine(widevine: KeySystemConfiguration) = apply { this.widevine = widevine }
        fun build() = DRMConfiguration(widevine)
    }
}
