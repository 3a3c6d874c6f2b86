package com.telrotra.live.android.core.data.model.feed

/**
 * Model data class representing the Stream data from the API
 */
data class StreamModel(

    val streamId: String?,

    val categoryId: String?,

    val dashUrl: String?,

    val dashBackupUrl: String?,

    val name: String?,

    val description: String?,

    val renderType: String?,

    val scheduledStart: Long,

    val media: List<MediaModel>?,

    val drmParameters: DrmParametersModel?,

    val live: Boolean,

    val vod: Boolean,


    val freeAccess: Boolean,

    )
