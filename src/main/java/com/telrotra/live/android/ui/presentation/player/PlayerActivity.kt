/*
 * Full-screen activity that plays the Stream passed in its intent with a THEOplayer view and can
 * hand playback to a Chromecast receiver. onCreate first builds the view and loads the stream,
 * then registers cast and player listeners and starts playback. That order matters because the
 * listeners read player and theoChromecast, which configurePlayer sets. On a content-protection or
 * decode error the stream is reloaded once with settings that depend on the error code. The view's
 * pause, resume and destroy calls follow the activity lifecycle.
 */
package com.telrotra.live.android.ui.presentation.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.telrotra.live.android.R
import com.telrotra.live.android.common.extensions.addCastStateListener
import com.telrotra.live.android.common.extensions.addLayoutParams
import com.telrotra.live.android.common.extensions.addPlayerConfig
import com.telrotra.live.android.common.extensions.addStreamSettings
import com.telrotra.live.android.common.extensions.asFullScreen
import com.telrotra.live.android.domain.entity.feed.Stream
import com.theoplayer.android.api.THEOplayerView
import com.theoplayer.android.api.cast.chromecast.Chromecast
import com.theoplayer.android.api.cast.chromecast.PlayerCastState
import com.theoplayer.android.api.error.ErrorCode
import com.theoplayer.android.api.event.EventListener
import com.theoplayer.android.api.event.chromecast.CastErrorEvent
import com.theoplayer.android.api.event.chromecast.CastStateChangeEvent
import com.theoplayer.android.api.event.chromecast.ChromecastEventTypes
import com.theoplayer.android.api.event.player.PlayEvent
import com.theoplayer.android.api.event.player.PlayerEventTypes
import com.theoplayer.android.api.player.Player
import timber.log.Timber

class PlayerActivity: AppCompatActivity() {

    private val TAG = "PLAYER_SCREEN"

    private var streamItem: Stream? = null
    private var player: Player? = null
    private var playerView: THEOplayerView? = null
    private var theoChromecast: Chromecast? = null
    /**
     * Set by replayVideo; once true, the error listener does nothing more, so the stream is
     * reloaded at most once per activity.
     */
    private var isBackupPlayed = false


    companion object {
        const val STREAM_ITEM = "STREAM_ITEM"

        /**
         * The stream goes in as a parcelable extra under STREAM_ITEM, and configurePlayer reads it
         * back under the same key.
         */
        fun getIntent(context: Context, stream: Stream): Intent {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(STREAM_ITEM, stream)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        asFullScreen()

        setContentView(R.layout.activity_player)

        // configurePlayer must run first because addCastOptionAndListeners reads the player and
        // theoChromecast it assigns.
        configurePlayer()
        addCastOptionAndListeners()
    }

    private fun configurePlayer() {
        val view = THEOplayerView(this, addPlayerConfig())
        playerView = view
        player = view.player
        view.addLayoutParams()
        // The !! throws if the layout has no holder view.
        findViewById<FrameLayout>(R.id.holder)!!.addView(view)

        // Without a stream extra, streamItem and theoChromecast stay null. Cast listeners are then
        // skipped and the error retry never runs, but play() is still called on the empty player.
        val stream = intent.getParcelableExtra<Stream>(STREAM_ITEM)
        stream?.let {
            streamItem = it
            theoChromecast = view.cast?.chromecast
            player?.addStreamSettings(it)
            view.settings?.fullScreenOrientationCoupled = true
        }
    }

    private fun addCastOptionAndListeners() {
        val castContext = CastContext.getSharedInstance(this)
        // The Cast state listener is attached only when both the THEOplayer Chromecast object and
        // the player exist.
        if (theoChromecast != null && player != null) {
            castContext.addCastStateListener(theoChromecast!!, player!!)
        }
        // Listen to Cast events.
        theoChromecast?.addEventListener(ChromecastEventTypes.STATECHANGE, EventListener { event: CastStateChangeEvent ->
            Timber.tag(TAG).d("Event: CAST_STATECHANGE, state=" + event.state)
        })
        theoChromecast?.addEventListener(ChromecastEventTypes.ERROR, EventListener { event: CastErrorEvent ->
            Timber.tag(TAG).d("Event: CAST_ERROR, error=" + event.error)
        })

        // Listen to Player events.
        player?.let {
            it.addEventListener(PlayerEventTypes.PLAY) { _: PlayEvent? ->
                Timber.tag(TAG).d("Event: PLAY")
                // Pressing play while a Cast session is already connected, but THEOplayer is not
                // yet casting, moves playback to the receiver.
                if (castContext.castState == CastState.CONNECTED) {
                    if (theoChromecast?.state != PlayerCastState.CONNECTED) {
                        // Switch to Chromecast.
                        theoChromecast?.start()
                    }
                }
            }
            it.addEventListener(PlayerEventTypes.PLAYING) {
                Timber.tag(TAG).d("Event: PLAYING")
            }
            it.addEventListener(PlayerEventTypes.PAUSE) {
                Timber.tag(TAG).d("Event: PAUSE")
            }
            it.addEventListener(PlayerEventTypes.ENDED) {
                Timber.tag(TAG).d("Event: ENDED")
            }
            it.addEventListener(PlayerEventTypes.ERROR) { event ->
                if (streamItem != null && player != null) {
                    if (!isBackupPlayed) {
                        val error = event.errorObject
                        val errorCode = error.code
                        // Only these two error codes trigger the reload; any other code is just
                        // logged, and that first error is logged either way.
                        if (errorCode == ErrorCode.CONTENT_PROTECTION_INTERNAL_ERROR
                                || errorCode == ErrorCode.MEDIA_DECODE_ERROR) {
                            replayVideo(errorCode)
                        }
                        Timber.tag(TAG).d("Event: ERROR, error=%s", errorCode)
                    }
                }
            }

            // Playback starts only after every listener is attached, so the first PLAY event is
            // handled.
            it.play()
        }
    }

    /**
     * Reloads the same stream, passing the error code to addStreamSettings, then plays it. The !!
     * uses rely on the error listener having checked that streamItem and player are non-null.
     */
    private fun replayVideo(errorCode : ErrorCode) {
        player!!.addStreamSettings(streamItem!!, errorCode)
        player!!.play()
        isBackupPlayed = true
    }

    override fun onPause() {
        super.onPause()
        playerView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerView?.onDestroy()
    }
}
