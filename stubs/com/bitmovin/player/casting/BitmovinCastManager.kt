// Stand-in for the Bitmovin player SDK's cast manager (no registry here serves the SDK). There is
// no cast device here, so it only keeps the context it is given.
package com.bitmovin.player.casting

import android.content.Context

class BitmovinCastManager private constructor() {
    var context: Context? = null
        private set

    fun updateContext(context: Context) {
        this.context = context
    }

    companion object {
        private val instance = BitmovinCastManager()

        @JvmStatic
        fun getInstance(): BitmovinCastManager = instance
    }
}
