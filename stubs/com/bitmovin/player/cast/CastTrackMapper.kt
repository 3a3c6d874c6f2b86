// Stand-in for a Bitmovin player SDK internal (no registry here serves the SDK): subtitle tracks
// as cast media tracks, numbered from 1 in their order.
package com.bitmovin.player.cast

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.cast.MediaTrack

internal object CastTrackMapper {
    fun map(tracks: List<SubtitleTrack>): List<MediaTrack> = tracks.mapIndexed { i, track ->
        MediaTrack.Builder((i + 1).toLong(), MediaTrack.TYPE_TEXT)
            .setContentId(track.url)
            .setContentType(track.mimeType)
            .setName(track.label)
            .setLanguage(track.language)
            .build()
    }
}
