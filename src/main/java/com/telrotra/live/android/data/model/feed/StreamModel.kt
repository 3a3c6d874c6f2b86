/*
 * A feed stream with primary and backup DASH URLs, attached media and DRM parameters.
 * scheduledStart defaults to 0, and live and vod default to false.
 */
package com.telrotra.live.android.data.model.feed

data class StreamModel(
    val id: String? = null,
    val dashUrl: String? = null,
    val dashBackupUrl: String? = null,
    val name: String? = null,
    val description: String? = null,
    val renderType: String? = null,
    val scheduledStart: Long = 0,
    val media: List<MediaModel>? = null,
    val drmParameters: DrmParametersModel? = null,
    val live: Boolean = false,
    val vod: Boolean = false
)
