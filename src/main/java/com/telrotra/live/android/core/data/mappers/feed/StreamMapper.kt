/*
 * Maps a stream model to a Stream entity, combining model fields with the device type, the stored
 * subscription state and an order value passed in the bundle. Media URLs are chosen by meta type,
 * and a start time text is built only for streams that are neither live nor on demand.
 */
package com.telrotra.live.android.core.data.mappers.feed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.telrotra.live.android.core.common.utils.DateUtils
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.feed.StreamModel
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.feed.Stream

class StreamMapper(
    private val context: Context,
    private val preferenceHelper: PreferenceHelper
)  : BaseMapper<StreamModel, Stream> {

    /**
     * Read once at construction; on leanback devices the featured image uses the "hero" entry
     * instead of "featured".
     */
    private var isTVDevice = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    override fun map(input: StreamModel?, params: Bundle): Stream = Stream(
        id = input?.streamId,
        categoryId = input?.categoryId,
        url = input?.dashUrl.orEmpty(),
        backupUrl = input?.dashBackupUrl.orEmpty(),
        name = input?.name.orEmpty(),
        description = input?.description.orEmpty(),
        startTime  = input?.parseStartTime(),
        mediaThumbnail = input?.parseMedia("thumbnail"),
        mediaFeatured = input?.parseMedia(if(isTVDevice) "hero" else "featured"),
        widevine = input?.drmParameters?.widevine.orEmpty(),
        live = input?.live ?: false,
        vod = input?.vod ?: false,
        isLocked = input?.let { !it.freeAccess && !preferenceHelper.hasSubscription } ?: false,
        isPlayable = input?.let { it.live || it.vod } ?: false,
        order = params.getInt(PARAM_ORDER)
    )

    private fun StreamModel.parseMedia(expectedType: String): String? = media
        ?.find { it.metaType == expectedType }
        ?.url

    /**
     * Returns null for live or on-demand streams; with live=false and vod=false, scheduledStart is
     * formatted through DateUtils.
     */
    private fun StreamModel.parseStartTime(): String? {
        if(!live && !vod) {
            return DateUtils.streamStartTime(context = context, timestamp = scheduledStart)
        }

        return null
    }

    companion object {
        const val PARAM_ORDER = "Order"
    }
}
