// Stand-in for the THEOplayer Android SDK's view and its config (no registry here serves the
// SDK): an empty view holding a player and its Chromecast, which finds no cast device; no video.
package com.theoplayer.android.api

import android.content.Context
import android.widget.FrameLayout
import com.theoplayer.android.api.cast.Cast
import com.theoplayer.android.api.cast.CastStrategy
import com.theoplayer.android.api.player.Player

class THEOplayerView(context: Context, val config: THEOplayerConfig) : FrameLayout(context) {
    val player = Player()
    val cast: Cast? = if (config.castStrategy != CastStrategy.DISABLED) Cast() else null
    val settings: THEOplayerSettings? = THEOplayerSettings()

    fun onPause() {
        player.pause()
    }

    fun onResume() {}

    fun onDestroy() {
        player.pause()
        player.source = null
    }
}

class THEOplayerSettings {
    var fullScreenOrientationCoupled = false
}

class THEOplayerConfig private constructor(
    val chromeless: Boolean,
    val castStrategy: CastStrategy,
    val defaultCss: Boolean,
    val cssPaths: List<String>
) {
    class Builder {
        private var chromeless = true
        private var castStrategy = CastStrategy.DISABLED
        private var defaultCss = true
        private var cssPaths = listOf<String>()

        fun chromeless(chromeless: Boolean) = apply { this.chromeless = chromeless }
        fun castStrategy(castStrategy: CastStrategy) = apply { this.castStrategy = castStrategy }
        fun defaultCss(defaultCss: Boolean) = apply { this.defaultCss = defaultCss }
        fun cssPaths(vararg cssPaths: String) = apply { this.cssPaths = cssPaths.toList() }
        fun build() = THEOplayerConfig(chromeless, castStrategy, defaultCss, cssPaths)
    }
}
