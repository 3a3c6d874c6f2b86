// Stand-in for the Bitmovin analytics collector (no registry here serves it): it follows the
// attached player and sends nothing anywhere.
package com.bitmovin.analytics.bitmovin.player

import android.content.Context
import com.bitmovin.analytics.BitmovinAnalyticsConfig
import com.bitmovin.player.api.Player

class BitmovinPlayerCollector(val config: BitmovinAnalyticsConfig, context: Context) {
    var player: Player? = null
        private set

    fun attachPlayer(player: Player) {
        this.player = player
    }

    fun detachPlayer() {
        player = null
    }
}
