/*
 * Helpers for a THEOplayer-based player: they build its config, fill its view, load a
 * Widevine-protected DASH stream and keep Chromecast sessions in step with local playback.
 * addStreamSettings chooses between a stream's main URL and its backup URL, wraps the chosen URL
 * with the Widevine DRM config and a Chromecast title, and assigns the result as the player's
 * source. The backup URL is used after a content protection internal error or when the device's
 * Widevine level, read through MediaDrm, is L2 or L3.
 */
package com.telrotra.live.android.common.extensions

import android.media.MediaDrm
import android.os.Build
import android.widget.LinearLayout

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.telrotra.live.android.domain.entity.feed.Stream
import com.theoplayer.android.api.THEOplayerConfig
import com.theoplayer.android.api.THEOplayerView
import com.theoplayer.android.api.cast.CastStrategy
import com.theoplayer.android.api.cast.chromecast.Chromecast
import com.theoplayer.android.api.cast.chromecast.PlayerCastState
import com.theoplayer.android.api.error.ErrorCode
import com.theoplayer.android.api.player.Player
import com.theoplayer.android.api.source.SourceDescription
import com.theoplayer.android.api.source.SourceType
import com.theoplayer.android.api.source.TypedSource
import com.theoplayer.android.api.source.drm.DRMConfiguration
import com.theoplayer.android.api.source.drm.KeySystemConfiguration
import com.theoplayer.android.api.source.metadata.ChromecastMetadataDescription

import java.util.UUID

private const val LEVEL_1 = "L1"

private const val LEVEL_2 = "L2"

private const val LEVEL_3 = "L3"

private const val SECURITY_LEVEL = "securityLevel"

/**
 * Scheme UUID passed to MediaDrm to open a Widevine instance for the security level query.
 */
private val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

fun addPlayerConfig(): THEOplayerConfig {
    val config = THEOplayerConfig.Builder()
        .chromeless(false)
        .castStrategy(CastStrategy.AUTO)
        .defaultCss(true)
        .cssPaths("theo_config.css")
        .build()
    return config
}

fun THEOplayerView.addLayoutParams() {
    layoutParams =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
}

fun Player.addStreamSettings(stream: Stream) {
    // With no error code, only the device security level decides which URL is used.
    addStreamSettings(stream, null)
}

fun Player.addStreamSettings(stream: Stream, errorCode: ErrorCode?) {

    val drmConfig =
        DRMConfiguration.Builder()
            .widevine(KeySystemConfiguration(stream.widevine))
            .build()

    // For example, CONTENT_PROTECTION_INTERNAL_ERROR picks backupUrl without querying MediaDrm,
    // because || stops at the first true value. With null the device check runs, and an L1 device
    // gets stream.url.
    val widevineUrl: String =
        if (errorCode == ErrorCode.CONTENT_PROTECTION_INTERNAL_ERROR || isBackupUrlRequired()) {
            stream.backupUrl
        } else {
            stream.url
        }

    val widevineSource = TypedSource.Builder.typedSource(widevineUrl).drm(drmConfig).type(SourceType.DASH).build()

    val metadata = ChromecastMetadataDescription.Builder.chromecastMetadata().title(stream.name).build()

    val sourceDescription = SourceDescription.Builder.sourceDescription(widevineSource).metadata(metadata).build()

    // Assigning source hands the built description, with its DRM and metadata, to the player.
    source = sourceDescription

}

fun CastContext.addCastStateListener(theoChromecast: Chromecast, player: Player) {

    addCastStateListener(object : CastStateListener {
        override fun onCastStateChanged(state: Int) {
            when (state) {
                // When casting ends or no device is left, a connected Chromecast session is
                // stopped and playback resumes locally.
                CastState.NO_DEVICES_AVAILABLE, CastState.NOT_CONNECTED -> {
                    if (theoChromecast.state == PlayerCastState.CONNECTED) {
                        theoChromecast.stop()
                        player.play()
                    }
                }
                CastState.CONNECTED -> {
                    // Casting starts on connection only if local playback is running, so a paused
                    // player stays paused.
                    if (!player.isPaused)
                        theoChromecast.start()
                }
            }
        }
    })
}

/** Whether the device only supports the lower Widevine security levels */
private fun isBackupUrlRequired(): Boolean {
    // Any failure, such as the Widevine scheme being unsupported, leaves the result false, so the
    // main URL is used.
    var isRequired = false
    try {
        val mediaDrm = MediaDrm(WIDEVINE_UUID)
        val widevineCurrentSecurityLevel: String = mediaDrm.getPropertyString(SECURITY_LEVEL)

        if (widevineCurrentSecurityLevel == LEVEL_2 || widevineCurrentSecurityLevel == LEVEL_3)
            isRequired = true
        // close replaced release from API 28, and either call frees the DRM instance.
        if (Build.VERSION.SDK_INT >= 28) mediaDrm.close() else @Suppress("DEPRECATION") mediaDrm.release()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return isRequired
}
