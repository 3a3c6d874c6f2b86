/*
 * Wraps a Bitmovin player and its view for one screen, covering playback, seeking, casting,
 * picture-in-picture and lifecycle handling. `init` must run first: it stores the PlayerView, sets
 * the fullscreen handler, checks Chromecast support and starts observing the lifecycle, and `play`
 * throws if it was skipped. Each `play` call rebuilds the player with an analytics collector,
 * attaches event listeners and loads a Widevine DASH source for the current stream. Player and
 * source events go through two handlers that update `currentState` and forward to the registered
 * `PlayerListener.Event`. Errors go to the `onError` callback together with the attempt count. UI
 * controls arrive through `actionListener` and remote or keyboard input through `onKeyDown`.
 */
package com.telrotra.live.android.core.common.helpers.player

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Context.APP_OPS_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bitmovin.analytics.BitmovinAnalyticsConfig
import com.bitmovin.analytics.bitmovin.player.BitmovinPlayerCollector
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.ui.DefaultPictureInPictureHandler
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.common.extensions.showMessageDialog
import com.telrotra.live.android.core.common.utils.AppUtils
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.feed.Stream
import timber.log.Timber

/**
 * Keeps one PlayerView for its whole life but replaces the Player on every play call, so
 * view-level state survives while player-level state is rebuilt each time.
 */
class PlayerHelper(private val applicationContext: Context, private val preferenceHelper: PreferenceHelper) : DefaultLifecycleObserver {

    /**
     * Player
     */
    private lateinit var playerView: PlayerView
    /**
     * Null until the first play call; replaced, not reused, by each later call.
     */
    private var player: Player? = null
    private var eventListener: PlayerListener.Event? = null
    private var analyticsCollector: BitmovinPlayerCollector? = null
    private var stream: Stream? = null
    /**
     * Recomputed on every Playing event, so picture-in-picture requests do nothing until playback
     * has started once.
     */
    private var pictureInPictureStatus: PiPStatus = PiPStatus.UNSPECIFIED
    /**
     * Whole seconds, truncated from the player's double time; the seek methods move it ahead of
     * the player and then seek to it.
     */
    private var currentTime = 0
    /**
     * Counts load attempts for the current stream: reset to 0 on a new stream and incremented
     * before each load, so the first attempt reports 1.
     */
    private var retryCount = 0
    /**
     * Consecutive seeks in one direction add up for the seek indicator; Playing, StallEnded,
     * Seeked and TimeShifted events reset both counters.
     */
    private var seekForwardCounter = 0
    private var seekBackwardCounter = 0
    private var currentState: PlayerState = PlayerState.INIT
    /**
     * Set by source errors and only read when the next play call builds its source, so it switches
     * the URL for the following attempt, not the current one.
     */
    private var shouldPlayBackup = false
    private var deviceCanCast = false
    /**
     * String resource ids, left at 0 unless the Chromecast check fails.
     */
    private var castNotAvailableTitle = 0
    private var castNotAvailableMessage = 0
    /**
     * No-op until init stores the caller's callback.
     */
    private var onError: (PlayerError) -> Unit = {}

    /**
     * Maps control actions from the UI to the current player; each call does nothing while no
     * player exists, except fullscreen and cast, which act on the view.
     */
    val actionListener = object : PlayerListener.Action {

        override fun play() {
            player?.togglePlay()
        }

        override fun seek(seek: Double){
            player?.seek(seek)
        }

        override fun seekForward() {
            this@PlayerHelper.seekForward()
        }

        override fun seekBackward() {
            this@PlayerHelper.seekBackward()
        }

        override fun fullscreen() {
            playerView.toggleFullscreen()
        }

        override fun volumeMute() {
            player?.toggleVolumeMute()
        }

        override fun settings() {
            val videoQualities = player?.availableVideoQualities
            // With no reported qualities the dialog is not shown at all.
            if (videoQualities.isNullOrEmpty()) return

            // Tags and labels are built in the same order with the auto entry prepended to both,
            // so the clicked index maps straight back to a tag, e.g. ids [a, b] become [auto, a,
            // b].
            val videoQualityTags = videoQualities.map { it.id }.toMutableList()
            videoQualityTags.add(0, AUTO_VIDEO_QUALITY_ID)

            val videoQualityLabels = videoQualities.map { it.label }.toMutableList()
            videoQualityLabels.add(0, AUTO_VIDEO_QUALITY_ID)

            AlertDialog.Builder(playerView.context)
                .setTitle(R.string.choose_video_quality)
                .setSingleChoiceItems(videoQualityLabels.toTypedArray(), videoQualityTags.indexOfFirst { it == player?.videoQuality?.id }) { dialog, which ->
                    player?.setVideoQuality(videoQualityTags[which])
                    dialog.dismiss()
                }
                .setOnDismissListener {
                    // After the dialog closes, fullscreen is applied again if the view still
                    // reports fullscreen.
                    if (playerView.isFullscreen) {
                        playerView.enterFullscreen()
                    }
                }
                .show()
        }

        override fun cast() {
            // Decided once in init from the Play Services check; otherwise the stored title and
            // message explain why casting is unavailable.
            if (deviceCanCast) {
                player?.castVideo()
            } else {
                playerView.context.showMessageDialog(castNotAvailableTitle, castNotAvailableMessage)
            }
        }

        override fun enterPictureInPicture() {
            this@PlayerHelper.enterPictureInPicture(true)
        }
    }

    /**
     * Only the first call has any effect; later calls, even with a different view, activity or
     * onError, are ignored, so the lifecycle observer is added only once.
     */
    fun init(activity: Activity, lifecycle: Lifecycle, playerView: PlayerView,
             onError: (PlayerError) -> Unit) {
        if (!this::playerView.isInitialized) {
            this.playerView = playerView
            playerView.setFullscreenHandler(PlayerFullscreenHandler(activity))
            checkIfChromecastIsAvailable(activity)
            lifecycle.addObserver(this)
            this.onError = onError
        }
    }

    /**
     * Pushes INIT to the new listener at once, whatever the current state is.
     */
    fun registerEventListener(eventListener: PlayerListener.Event?) {
        this.eventListener = eventListener
        eventListener?.onPlayerState(PlayerState.INIT)
    }

    /**
     * Returns true when the key was consumed; left and right still seek but return false, so the
     * key event keeps propagating to other handlers.
     */
    fun onKeyDown(keyCode: Int): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                player?.togglePlay()
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_MEDIA_REWIND -> {
                seekBackward()
                return false
            }
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                seekForward()
                return false
            }
            KeyEvent.KEYCODE_MEDIA_STOP -> {
                player?.stopPlayback()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                player?.play()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                player?.pause()
                return true
            }
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Up and down only ask the listener to reveal the controls.
                eventListener?.onShowControl()
                return true
            }
            else -> {
                return false
            }
        }
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        playerView.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        eventListener?.onPictureInPictureState(isInPictureInPictureMode, currentState)
    }

    /**
     * Passing the same stream again, compared with equals, counts as a retry: the counter grows
     * and the player is rebuilt without stopStream. For example A, error, A, then B gives retry
     * counts 1, 2, then 1.
     */
    fun play(stream: Stream?, activity: Activity) {
        if (!this::playerView.isInitialized) throw Exception("PlayerView must be initialized!")

        // NEW CHANNEL
        if (this.stream != stream) {
            this.stream = stream
            retryCount = 0
            stopStream()
        }

        retryCount += 1

        createPlayer(activity)
        playStream()
    }

    fun enterPictureInPicture() {
        enterPictureInPicture(false)
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; on a broadcast it pauses playback,
     * ends any cast session and leaves picture-in-picture.
     */
    private val stopStreamReceiver: StopStreamReceiver = object : StopStreamReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.tag(TAG).d("Only one stream can be watched at the time. Stop Stream!")
            player?.pause()

            // STOP CASTING
            if (player?.isCasting == true) {
                val castContext = CastContext.getSharedInstance(applicationContext)
                val sessionManager = castContext.sessionManager
                sessionManager.endCurrentSession(true)
            }

            // Picture-in-picture only exists on API 26 and above, so there is nothing to exit on
            // older versions.
            if (Build.VERSION.SDK_INT < 26 || !playerView.isPictureInPicture) {
                return
            }

            // PICTURE IN PICTURE
            playerView.exitPictureInPicture()
        }
    }

    /**
     * Builds a fresh player with the built-in UI disabled and autoplay on, so loading a source
     * starts playback and the controls come from the listener.
     */
    private fun createPlayer(activity: Activity) {

        // PLAYER CONFIG
        val playerConfig = PlayerConfig(
            styleConfig = StyleConfig(
                isUiEnabled = false
            ),
            playbackConfig = PlaybackConfig(
                isAutoplayEnabled = true
            )
        )

        // The previous collector is detached and the previous player destroyed before the new ones
        // are created, so old listeners and analytics do not stay active.
        analyticsCollector?.detachPlayer()
        player?.destroy()

        // ANALYTICS
        analyticsCollector = BitmovinPlayerCollector(createAnalyticsConfig(), applicationContext)

        // PLAYER
        player = Player.create(activity, playerConfig)
        // The view now shows the new player; analytics attach only if creation gave a player.
        playerView.player = player
        player?.let { analyticsCollector?.attachPlayer(it) }

        // PICTURE IN PICTURE
        val pictureInPictureHandler = DefaultPictureInPictureHandler(activity, player)
        // The picture-in-picture handler is bound to the player it was built with, so it is
        // recreated along with each player.
        playerView.setPictureInPictureHandler(pictureInPictureHandler)

        addPlayerEventListeners()
        addSourceEventListeners()
    }

    private fun createAnalyticsConfig(): BitmovinAnalyticsConfig {
        return BitmovinAnalyticsConfig("YOUR_BITMOVIN_ANALYTICS_KEY").apply {
            // Analytics title example: a live stream named News gives "News [Live]"; with no
            // stream the template prints "null [VOD]".
            title = "${stream?.name} [${if (stream?.live == true) "Live" else "VOD"}]"
            customUserId = preferenceHelper.userId
        }
    }

    /**
     * Player events need only on, because the player is new; fullscreen events are on the
     * long-lived view, so off then on keeps handlers from piling up across rebuilds.
     */
    private fun addPlayerEventListeners() {
        player?.on(PlayerEvent.Ready::class, ::handlePlayerEvent)
        playerView.off(PlayerEvent.FullscreenEnter::class, ::handlePlayerEvent)
        playerView.off(PlayerEvent.FullscreenExit::class, ::handlePlayerEvent)
        playerView.on(PlayerEvent.FullscreenEnter::class, ::handlePlayerEvent)
        playerView.on(PlayerEvent.FullscreenExit::class, ::handlePlayerEvent)

        player?.on(PlayerEvent.Muted::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.Unmuted::class, ::handlePlayerEvent)

        player?.on(PlayerEvent.TimeChanged::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.Play::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.Playing::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.Paused::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.PlaybackFinished::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.StallStarted::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.StallEnded::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.Seek::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.Seeked::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.TimeShift::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.TimeShifted::class, ::handlePlayerEvent)

        player?.on(PlayerEvent.CastAvailable::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.CastStarted::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.CastWaitingForDevice::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.CastTimeUpdated::class, ::handlePlayerEvent)
        player?.on(PlayerEvent.CastStopped::class, ::handlePlayerEvent)

        player?.on(PlayerEvent.Error::class, ::handlePlayerEvent)
    }

    /**
     * Central dispatcher: maps each subscribed event to a state change, a listener callback or a
     * stored value.
     */
    private fun handlePlayerEvent(event: PlayerEvent) {
        Timber.tag(TAG).d(event.toString())
        when (event) {

            is PlayerEvent.Ready -> {
                // A fresh Ready clears the remembered cast device name.
                this.preferenceHelper.castDeviceName = null
                eventListener?.onReady(castAvailable = player?.isCastAvailable == true)
            }

            is PlayerEvent.FullscreenEnter -> {
                eventListener?.onFullscreenEnter()
            }

            is PlayerEvent.FullscreenExit -> {
                eventListener?.onFullscreenExit()
            }

            is PlayerEvent.Muted -> {
                eventListener?.onMuted()
            }

            is PlayerEvent.Unmuted -> {
                eventListener?.onUnmuted()
            }

            is PlayerEvent.TimeChanged -> {
                // The listener gets the new time before currentTime is updated; duration is 0 when
                // unknown.
                eventListener?.onTimeUpdate(event.time.toInt(), streamDuration(), player?.isLive == true)
                currentTime = event.time.toInt()
            }
            is PlayerEvent.CastTimeUpdated -> {
                // While casting, the time is read from the player rather than from the event, and
                // updates are skipped when the duration is negative.
                currentTime = player?.currentTime?.toInt() ?: 0
                if (streamDuration() >= 0) {
                    eventListener?.onTimeUpdate(currentTime, streamDuration(), player?.isLive == true)
                }
            }

            is PlayerEvent.Play -> {
                changeState(PlayerState.PLAY)
            }

            is PlayerEvent.Playing,
            is PlayerEvent.StallEnded,
            is PlayerEvent.Seeked,
            is PlayerEvent.TimeShifted -> {
                // These events also fire while paused, for example a seek finishing on a paused
                // player, so the state comes from isPlaying rather than being fixed to PLAYING.
                changeState(if (player?.isPlaying == true) PlayerState.PLAYING else PlayerState.PAUSED)
                seekForwardCounter = 0
                seekBackwardCounter = 0
                if (player?.isCasting == true) {
                    eventListener?.onCastStarted(preferenceHelper.castDeviceName, stream?.name)
                }
                if (event is PlayerEvent.Playing) {
                    // Playing is where picture-in-picture support is checked, so the availability
                    // callback arrives once playback is actually running.
                    pictureInPictureStatus = getPictureInPictureStatus()
                    eventListener?.onPictureInPictureAvailability(pictureInPictureStatus != PiPStatus.NOT_AVAILABLE)
                }
            }

            is PlayerEvent.Paused -> {
                changeState(PlayerState.PAUSED)
            }

            is PlayerEvent.PlaybackFinished -> {
                changeState(PlayerState.FINISHED)
            }

            is PlayerEvent.StallStarted,
            is PlayerEvent.Seek,
            is PlayerEvent.TimeShift -> {
                changeState(PlayerState.WAITING)
            }

            is PlayerEvent.CastAvailable -> {
                eventListener?.onCastAvailable()
            }

            is PlayerEvent.CastWaitingForDevice -> {
                eventListener?.onCastConnecting(event.castPayload.deviceName)
                // Playback is started while the cast device connects.
                player?.play()
            }

            is PlayerEvent.CastStarted -> {
                // The device name is stored so later Playing or Seeked events can report it
                // through onCastStarted again.
                this.preferenceHelper.castDeviceName = event.deviceName
                eventListener?.onCastStarted(event.deviceName, stream?.name)
            }

            is PlayerEvent.CastStopped -> {
                this.preferenceHelper.castDeviceName = null
                eventListener?.onCastStopped()
                // Fullscreen is applied again when casting ends if the view still reports
                // fullscreen.
                if (playerView.isFullscreen) {
                    playerView.enterFullscreen()
                }
            }

            is PlayerEvent.Error -> {
                changeState(PlayerState.ERROR)
                handleErrorEvent(event)
            }

            else -> {}
        }
    }

    /**
     * Only source errors are subscribed here; other source events reach the else branch of the
     * handler.
     */
    private fun addSourceEventListeners() {
        player?.on(SourceEvent.Error::class, ::handleSourceEvent)
    }

    private fun handleSourceEvent(event: SourceEvent) {
        Timber.tag(TAG).d(event.toString())
        when (event) {

            is SourceEvent.Error -> {
                // Any code other than General makes the next play attempt use the backup URL, and
                // a General error switches back to the primary URL.
                shouldPlayBackup = event.code != SourceErrorCode.General
                changeState(PlayerState.ERROR)
                handleErrorEvent(event)
            }

            else -> {}
        }
    }

    /**
     * Builds the title by prefixing the event code name to the localized error string, falling
     * back to an empty string with no context.
     */
    private fun handleErrorEvent(errorEvent: ErrorEvent) {
        var code = playerView.context?.getString(R.string.error) ?: ""

        if (errorEvent is SourceEvent.Error) {
            code = "${errorEvent.code.name} $code"
        } else if (errorEvent is PlayerEvent.Error) {
            code = "${errorEvent.code.name} $code"
        }

        var message = ""
        if (errorEvent is SourceEvent.Error) {
            message = errorEvent.message
        } else if (errorEvent is PlayerEvent.Error) {
            message = errorEvent.message
        } else {
            // Only error events other than the two subscribed types get the generic localized
            // message.
            message = playerView.context?.getString(R.string.error_playing_video) ?: message
        }

        onError(PlayerError(code, message, retryCount))
    }

    /**
     * Every state change goes through here so currentState and the listener stay in step; onResume
     * replays currentState.
     */
    private fun changeState(state: PlayerState) {
        Timber.tag(TAG).d("State: $state")
        currentState = state
        eventListener?.onPlayerState(state)
    }

    /**
     * Casting is enabled only when Play Services reports success; otherwise the title and message
     * depend on whether the user can resolve the error, e.g. by updating Play Services.
     */
    private fun checkIfChromecastIsAvailable(context: Context) {
        val playServicesAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        val isUserResolvableError = GoogleApiAvailability.getInstance().isUserResolvableError(playServicesAvailability)
        if (playServicesAvailability == ConnectionResult.SUCCESS) {
            BitmovinCastManager.getInstance().updateContext(context)
            deviceCanCast = true
        } else {
            deviceCanCast = false
            castNotAvailableTitle =  if (isUserResolvableError) R.string.update_google_play_services else R.string.chromecast_not_supported
            castNotAvailableMessage = if (isUserResolvableError) R.string.chromecast_option_wont_work_unless else R.string.chrome_cast_not_supported_on_this_device
        }
    }

    /**
     * With no stream there is no source, and the elvis return skips loading without an error.
     */
    private fun playStream() {
        player?.load(createDRMSourceConfig(shouldPlayBackup) ?: return)
    }

    /**
     * Every source is DASH with Widevine DRM, built from the primary or backup URL of the current
     * stream.
     */
    private fun createDRMSourceConfig(backup: Boolean): SourceConfig? {
        return stream?.let {
            SourceConfig(
                url = if (backup) it.backupUrl else it.url,
                type = SourceType.Dash
            ).apply {
                this.drmConfig = WidevineConfig(it.widevine)
            }
        }
    }

    /**
     * Ignored for live streams, at or past the end, or after playback finished. With a step of 10
     * and duration 100: from 20, two quick presses go to 30 then 40 with indicator totals 10 then
     * 20; from 95 the target clamps to 100.
     */
    private fun seekForward() {
        if (player?.isLive == true) return
        if (currentTime >= streamDuration()) return
        if (currentState == PlayerState.FINISHED) return

        seekBackwardCounter = 0
        // While casting the counter restarts, so each press shows a single step.
        if (player?.isCasting == true) {
            seekForwardCounter = 0
        }

        // Consecutive seeks are summed up for the seek indicator
        seekForwardCounter++
        player?.let {
            val duration = it.getSeekDuration()
            currentTime += duration
            if (currentTime > streamDuration()) {
                currentTime = streamDuration()
            }
            eventListener?.onSeekForward(currentTime, (duration * seekForwardCounter))
        }
        player?.seek(currentTime.toDouble())
    }

    /**
     * Mirror of seekForward: ignored for live, at 0 or after finishing, and clamped at 0, so from
     * 5 with a step of 10 the target is 0 and the indicator shows 10.
     */
    private fun seekBackward() {
        if (player?.isLive == true) return
        if (currentTime <= 0) return
        if (currentState == PlayerState.FINISHED) return

        seekForwardCounter = 0
        if (player?.isCasting == true) {
            seekBackwardCounter = 0
        }

        // Consecutive seeks are summed up for the seek indicator
        seekBackwardCounter++
        player?.let {
            val duration = it.getSeekDuration()
            currentTime -= duration
            if (currentTime < 0) {
                currentTime = 0
            }
            eventListener?.onSeekBackward(currentTime, (duration * seekBackwardCounter))
        }

        player?.seek(currentTime.toDouble())
    }

    /**
     * Returns NOT_AVAILABLE below API 26 or when the device lacks the feature, DISABLED when the
     * app op is not allowed, and AVAILABLE otherwise.
     */
    private fun getPictureInPictureStatus(): PiPStatus {
        if (Build.VERSION.SDK_INT < 26) return PiPStatus.NOT_AVAILABLE

        val packageManager = playerView.context.packageManager
        val isPictureInPictureAvailable: Boolean = packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true

        val appOps = playerView.context.getSystemService(APP_OPS_SERVICE) as AppOpsManager
        // API 29 and above use unsafeCheckOpNoThrow; older versions use checkOpNoThrow, which was
        // deprecated at that level.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                "com.telrotra.live.android"
            )
        } else {
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                "com.telrotra.live.android"
            )
        }
        // Only MODE_ALLOWED counts as enabled; default, ignored and errored modes all read as
        // disabled.
        val isPictureInPictureEnabled = mode == AppOpsManager.MODE_ALLOWED

        return if (!isPictureInPictureAvailable) {
            PiPStatus.NOT_AVAILABLE
        } else if (!isPictureInPictureEnabled) {
            PiPStatus.DISABLED
        } else {
            PiPStatus.AVAILABLE
        }
    }

    /**
     * Only acts while PLAYING and not casting. The settings dialog for DISABLED appears only for
     * user-initiated requests; the public overload passes false.
     */
    private fun enterPictureInPicture(showDisabledDialog: Boolean) {
        if (currentState != PlayerState.PLAYING) return
        if (player?.isCasting == true) return

        // Showing the dialog does not enter picture-in-picture, since the block below needs
        // AVAILABLE.
        if (pictureInPictureStatus == PiPStatus.DISABLED && showDisabledDialog) {
            MaterialAlertDialogBuilder(playerView.context)
                .setTitle(R.string.picture_in_picture_not_allowed_title)
                .setMessage(R.string.picture_in_picture_not_allowed_message)
                .setPositiveButton(R.string.allow) { dialog, which -> AppUtils.openAppSettings(playerView.context) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        try {
            // Entering picture-in-picture can throw IllegalStateException
            if (pictureInPictureStatus == PiPStatus.AVAILABLE) {
                playerView.enterPictureInPicture()
            }
        } catch (e: IllegalStateException) {
            Timber.d(e.localizedMessage)
        }
    }

    /**
     * Unmutes, unloads the source and stops the current player before a different stream loads, so
     * it does not carry over mute or playback.
     */
    private fun stopStream() {
        player?.unmute()
        player?.unload()
        player?.onStop()
    }

    /**
     * Whole seconds, or 0 while no player exists.
     */
    private fun streamDuration(): Int = player?.duration?.toInt() ?: 0

    /**
     * Registration is paired with unregistration in onDestroy.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        StopStreamReceiver.registerReceiver(
            applicationContext,
            stopStreamReceiver,
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onStart")
        super.onStart(owner)
        // Each lifecycle step is forwarded to the view so it can manage the player it holds.
        playerView.onStart()
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onResume")
        super.onResume(owner)
        playerView.onResume()
        // Replays the last state so a listener sees it again after the screen returns.
        eventListener?.onPlayerState(currentState)
    }

    /**
     * Below API 26 the view is always paused; from 26 on it is paused only in picture-in-picture,
     * so outside that mode playback is not paused here.
     */
    override fun onPause(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onPause")
        if (Build.VERSION.SDK_INT < 26) {
            playerView.onPause()
        } else if (playerView.isPictureInPicture) {
            // ONLY PAUSE PLAYER IF IN PICTURE IN PICTURE
            playerView.onPause()
        }
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onStop")
        playerView.onStop()
        super.onStop(owner)
    }

    /**
     * The view is destroyed and the receiver unregistered, ending everything started in onCreate.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onDestroy")
        playerView.onDestroy()
        StopStreamReceiver.unregisterReceiver(
            applicationContext,
            stopStreamReceiver,
        )
        super.onDestroy(owner)
    }

    companion object {
        private val TAG = PlayerHelper::class.java.simpleName
        private const val AUTO_VIDEO_QUALITY_ID = "auto"
        private const val STARTUP_BITRATE = 8_000_000
    }
}
