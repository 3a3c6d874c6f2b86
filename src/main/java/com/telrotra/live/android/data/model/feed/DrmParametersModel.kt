/*
 * DRM parameters for a stream, holding only one nullable widevine string.
 */
package com.telrotra.live.android.data.model.feed

data class DrmParametersModel(
    val widevine: String? = null
)
