/*
 * Holds DRM settings for a stream, carrying only a nullable Widevine value.
 */
package com.telrotra.live.android.core.data.model.feed

data class DrmParametersModel(
    val widevine: String? = null
)
