// Stand-in for the Bitmovin player SDK's player configuration (no registry here serves the SDK).
package com.bitmovin.player.api

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.ui.StyleConfig

data class PlaybackConfig(val isAutoplayEnabled: Boolean = false, val isMuted: Boolean = false)

data class PlayerConfig(
    val styleConfig: StyleConfig = StyleConfig(),
    val playbackConfig: PlaybackConfig = PlaybackConfig(),
    val remoteControlConfig: RemoteControlConfig = RemoteControlConfig()
)
