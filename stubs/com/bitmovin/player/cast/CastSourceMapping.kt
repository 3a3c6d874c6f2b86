// Stand-in for a Bitmovin player SDK internal (no registry here serves the SDK): pairs the
// player's sources with the cast queue's item ids.
package com.bitmovin.player.cast

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.source.PlayerSource

internal interface CastSourceMapping {
    fun getSourceForCastItemId(castItemId: Int): PlayerSource?
    fun getCastItemId(source: Source): Int?
    fun isSynced(): Boolean
    fun setListener(listener: () -> Unit)
    fun destroy()
}
