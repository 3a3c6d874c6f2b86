// Stand-in for the Bitmovin player SDK's PlayerView (no registry here serves the SDK): an empty
// view that holds the player, asks its fullscreen and picture-in-picture handlers to act and
// reports FullscreenEnter and FullscreenExit to its own listeners.
package com.bitmovin.player

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.ui.FullscreenHandler
import com.bitmovin.player.api.ui.PictureInPictureHandler
import com.bitmovin.player.event.InternalEventEmitter
import kotlin.reflect.KClass

/**
 * Renders nothing: the real PlayerView shows the player's video and its UI, while this one stays
 * an empty FrameLayout.
 */
open class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), EventEmitter<Event> {

    private val events = InternalEventEmitter()
    private var fullscreenHandler: FullscreenHandler? = null
    private var pictureInPictureHandler: PictureInPictureHandler? = null

    var player: Player? = null

    val isFullscreen: Boolean get() = fullscreenHandler?.isFullscreen == true
    val isPictureInPicture: Boolean get() = pictureInPictureHandler?.isPictureInPicture == true

    fun setFullscreenHandler(handler: FullscreenHandler?) {
        fullscreenHandler = handler
    }

    fun setPictureInPictureHandler(handler: PictureInPictureHandler?) {
        pictureInPictureHandler = handler
    }

    fun enterFullscreen() {
        val handler = fullscreenHandler ?: return
        handler.onFullscreenRequested()
        events.emit(PlayerEvent.FullscreenEnter())
    }

    fun exitFullscreen() {
        val handler = fullscreenHandler ?: return
        handler.onFullscreenExitRequested()
        events.emit(PlayerEvent.FullscreenExit())
    }

    fun enterPictureInPicture() {
        pictureInPictureHandler?.enterPictureInPicture()
    }

    fun exitPictureInPicture() {
        pictureInPictureHandler?.exitPictureInPicture()
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {}

    fun onStart() {}

    fun onResume() {
        fullscreenHandler?.onResume()
    }

    fun onPause() {
        fullscreenHandler?.onPause()
    }

    fun onStop() {
        player?.onStop()
    }

    fun onDestroy() {
        fullscreenHandler?.onDestroy()
        player?.unload()
    }

    override fun <T : Event> on(eventClass: KClass<T>, action: (T) -> Unit) = events.on(eventClass, action)
    override fun <T : Event> off(eventClass: KClass<T>, action: (T) -> Unit) = events.off(eventClass, action)
    override fun <T : Event> off(action: (T) -> Unit) = events.off(action)
}
