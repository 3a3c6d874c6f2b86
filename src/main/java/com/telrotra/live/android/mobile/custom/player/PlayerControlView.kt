/*
 * Draws the playback controls over a video player and keeps them in step with it. Player events
 * arrive through PlayerListener.Event and update the seek bar, the time texts, the play, pause and
 * progress icons, and the cast UI. Taps from the data-bound layout arrive through
 * PlayerControlHandler and are passed on to the registered PlayerListener.Action. The
 * shouldHideContent flag decides whether the control layer fades out on its own. Delayed fades and
 * time updates run as coroutines in the scope given to registerLifecycleScope, so without that
 * call none of them happen. While picture-in-picture is active, show() does nothing.
 */
package com.telrotra.live.android.mobile.custom.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import com.telrotra.live.android.core.common.extensions.boldPart
import com.telrotra.live.android.core.common.extensions.boldParts
import com.telrotra.live.android.core.common.extensions.clockHoursFormat
import com.telrotra.live.android.core.common.extensions.hideAnimated
import com.telrotra.live.android.core.common.extensions.inflater
import com.telrotra.live.android.core.common.extensions.seekFormat
import com.telrotra.live.android.core.presentation.binding.setImageTint
import com.telrotra.live.android.core.common.helpers.player.PlayerListener
import com.telrotra.live.android.core.common.helpers.player.PlayerState
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.databinding.ViewPlayerControlBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayerControlView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    PlayerListener.Event,
    PlayerControlHandler {
    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this FrameLayout.
     */
    private val viewBinding: ViewPlayerControlBinding =
        DataBindingUtil.inflate(inflater, R.layout.view_player_control, this, true)

    /**
     * Pending jobs and running fades are kept so a later show, hide or seek can cancel them before
     * starting its own.
     */
    private var hideJob: Job? = null
    private var hideSeekForwardJob: Job? = null
    private var hideSeekBackwardJob: Job? = null
    private var hideContentAnimation: ViewPropertyAnimator? = null
    private var hideSeekForwardAnimation: ViewPropertyAnimator? = null
    private var hideSeekBackwardAnimation: ViewPropertyAnimator? = null

    /**
     * True while the controls should fade out by themselves: while playing and not casting, in
     * picture-in-picture, or after casting stops.
     */
    private var shouldHideContent: Boolean = false
    /**
     * Set while a skip badge is shown, so onTimeUpdate does not overwrite the seek bar and time
     * text with an older position. Both directions share it, and whichever badge starts fading
     * first clears it.
     */
    private var seekInProgress: Boolean = false
    private var isCasting = false
    private var isPictureInPicture = false
    /**
     * True while a finger is on the seek bar, so onTimeUpdate does not move the thumb under it.
     */
    private var isUserTracking: Boolean = false

    private var actionListener: PlayerListener.Action? = null
    private var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * True schedules a hide after 2000 ms. False shows the controls at once, and show() then
     * cancels any pending hide.
     */
    private fun setShouldHideContent(value: Boolean) {
        shouldHideContent = value
        if (value) hide(true) else show()
    }

    private fun setCasting(value: Boolean) {
        isCasting = value
        if (value) showCastUI() else hideCastUI()
    }

    init {
        viewBinding.apply {
            // Gives the layout's click bindings this view as their handler, so they reach onPlay,
            // onCast and the other handler methods below.
            handler = this@PlayerControlView
        }
        configureSeekBar()
        configureLeftRightTouchListener()
    }

    private fun configureSeekBar() {
        viewBinding.apply {
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // A visible pause icon means PLAYING. Auto-hide is switched off during the drag so
                // the controls do not fade under the finger. On release it is set back to
                // !isCasting, which starts the 2000 ms countdown again.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isUserTracking = true
                    if (pauseImage.visibility == VISIBLE)
                        setShouldHideContent(false)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    isUserTracking = false
                    if (pauseImage.visibility == VISIBLE)
                        setShouldHideContent(!isCasting)
                }

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek the player. Progress set by onTimeUpdate or onSeek has
                    // fromUser false, so it does not seek again.
                    if (fromUser) {
                        actionListener?.seek(progress.toDouble())
                        timeText.text = progress.clockHoursFormat()
                    }
                }
            })
        }
    }

    private fun configureLeftRightTouchListener() {
        // Each side's outer and inner views share one listener. The first callback toggles the
        // controls and the second skips the player; OnTapTouchListener decides which touch calls
        // which.
        val leftOutListener = OnTapTouchListener(
            context,
            { showOrHide() },
            { actionListener?.seekBackward() }
        )
        val rightOutListener = OnTapTouchListener(
            context,
            { showOrHide() },
            { actionListener?.seekForward() }
        )
        viewBinding.apply {
            leftOutView.setOnTouchListener(leftOutListener)
            rightOutView.setOnTouchListener(rightOutListener)

            leftInView.setOnTouchListener(leftOutListener)
            rightInView.setOnTouchListener(rightOutListener)
        }
    }

    /**
     * Must be called before hides, skip badges or time updates can take effect, because each of
     * them launches in this scope.
     */
    fun registerLifecycleScope(lifecycleScope: LifecycleCoroutineScope) {
        this.lifecycleScope = lifecycleScope
    }

    fun registerPlayerActionListener(actionListener: PlayerListener.Action) {
        this.actionListener = actionListener
        // If auto-hide is already on, this also starts the delayed hide.
        show()
    }

    /**
     * Cancelling the fade and the job first stops a running fade from leaving the layout
     * invisible. Every show then restarts the full 2000 ms countdown when auto-hide is on.
     */
    private fun show() {
        if (isPictureInPicture) return
        viewBinding.apply {
            contentLayout.visibility = VISIBLE
            contentLayout.alpha = 1f
        }
        hideContentAnimation?.cancel()
        hideJob?.cancel()
        if (shouldHideContent) {
            hide(true)
        }
    }

    /**
     * Does nothing unless auto-hide is on. A tap uses the default, no delay, and fades in 222 ms;
     * show() passes true and waits 2000 ms first.
     */
    private fun hide(withDelay: Boolean = false) {
        if (!shouldHideContent) return
        hideJob?.cancel()
        hideJob = lifecycleScope?.launch {
            if (withDelay) delay(CONTENT_ANIMATION_DELAY)
            hideContentAnimation = viewBinding.contentLayout.hideAnimated(
                CONTENT_ANIMATION_DURATION,
                onEnd = {
                    if (!shouldHideContent) viewBinding.contentLayout.alpha = 1f
                    else viewBinding.contentLayout.visibility = INVISIBLE
                }
            )
        }
    }

    /**
     * Decides by visibility, not alpha. A layout faded to alpha 0 by INIT is still VISIBLE, so a
     * tap then calls hide().
     */
    private fun showOrHide() {
        if (viewBinding.contentLayout.visibility == VISIBLE) hide()
        else show()
    }

    /**
     * time is the new position and seconds is the skip size. For example, a forward skip of 10
     * gives a badge of "+" followed by 10.seekFormat(). Each direction has its own job and fade,
     * so a forward skip never cancels the backward badge. Repeated skips the same way restart its
     * 1000 ms wait, so the badge stays while the user keeps skipping.
     */
    private fun onSeek(time: Int, seconds: Int, view: View, textView: TextView, seekForward: Boolean) {
        seekInProgress = true
        viewBinding.apply {
            seekBar.progress = time
            timeText.text = time.clockHoursFormat()
        }
        textView.text = StringBuilder()
            .append(if (seekForward) "+" else "-")
            .append(seconds.seekFormat())
            .toString()

        view.alpha = 1f
        if (seekForward) {
            hideSeekForwardAnimation?.cancel()
            hideSeekForwardJob?.cancel()
            hideSeekForwardJob = lifecycleScope?.launch {
                hideSeekViews(view, seekForward)
            }
        } else {
            hideSeekBackwardAnimation?.cancel()
            hideSeekBackwardJob?.cancel()
            hideSeekBackwardJob = lifecycleScope?.launch {
                hideSeekViews(view, seekForward)
            }
        }
    }

    /**
     * Waits 1000 ms, starts a 222 ms fade and clears seekInProgress. If the job is cancelled
     * during the wait, the flag stays set until a later skip clears it.
     */
    private suspend fun hideSeekViews(view: View, seekForward: Boolean) {
        delay(SEEK_ANIMATION_DELAY)
        if (seekForward) {
            hideSeekForwardAnimation = view.hideAnimated(SEEK_ANIMATION_DURATION)
        } else {
            hideSeekBackwardAnimation = view.hideAnimated(SEEK_ANIMATION_DURATION)
        }
        seekInProgress = false
    }

    /**
     * While casting the controls stay visible, because setting the flag to false cancels all
     * pending hides.
     */
    private fun showCastUI() {
        viewBinding.apply {
            castBackgroundView.visibility = VISIBLE
            castImage.setImageTint(R.color.colorLiveRed)
        }
        setShouldHideContent(false)
    }

    /**
     * Turns auto-hide back on whatever the player state, so the controls fade after 2000 ms.
     */
    private fun hideCastUI() {
        viewBinding.apply {
            castBackgroundView.visibility = INVISIBLE
            castImage.setImageTint(R.color.colorWhite)
            castStatusText.visibility = INVISIBLE
            castStatusText.text = ""
        }
        setShouldHideContent(true)
    }

    /**
     * Live streams pin the bar: max 100, progress 100, thumb hidden and disableSeekBarView over
     * it, so it shows full whatever time says. For on-demand media, max is the duration and
     * progress is the time. A skip badge holds both progress and time text. A drag holds only
     * progress, so the time text keeps updating during a drag.
     */
    override fun onTimeUpdate(time: Int, duration: Int, live: Boolean) {
        lifecycleScope?.launch {
            Timber.tag("PlayerHelper").d(duration.toString())
            viewBinding.apply {
                durationText.visibility = if (live) INVISIBLE else VISIBLE
                timeText.visibility = if (live) INVISIBLE else VISIBLE
                liveGroup.visibility = if (live) VISIBLE else INVISIBLE

                seekBar.max = if (live) 100 else duration
                seekBar.thumb.alpha = if (live) 0 else 255
                disableSeekBarView.visibility = if (live) VISIBLE else INVISIBLE

                durationText.text = duration.clockHoursFormat()
                if (seekInProgress.not()) {
                    if (isUserTracking.not()) {
                        seekBar.progress = if (live) 100 else time
                    }
                    timeText.text = time.clockHoursFormat()
                }
            }
        }
    }

    override fun onPlayerState(state: PlayerState) {
        viewBinding.apply {
            // The pause icon's visibility set here is what the seek bar listener reads as
            // "playing". INIT resets everything, with the controls at alpha 0. PLAYING turns
            // auto-hide on unless casting. PAUSED keeps the controls up. FINISHED hides them only
            // in picture-in-picture. ERROR disables seeking.
            when (state) {
                PlayerState.INIT -> {
                    contentLayout.alpha = 0f
                    durationText.visibility = INVISIBLE
                    timeText.visibility = INVISIBLE
                    liveGroup.visibility = INVISIBLE

                    seekForwardLayout.alpha = 0f
                    seekBackwardLayout.alpha = 0f
                    playImage.visibility = INVISIBLE
                    pauseImage.visibility = INVISIBLE
                    progressBar.visibility = INVISIBLE
                    disableSeekBarView.visibility = VISIBLE
                    seekBar.progress = 0
                    seekBar.thumb.alpha = 0
                    castBackgroundView.visibility = INVISIBLE
                    pipImage.visibility = INVISIBLE
                }
                PlayerState.WAITING -> {
                    playImage.visibility = INVISIBLE
                    pauseImage.visibility = INVISIBLE
                    progressBar.visibility = VISIBLE
                }
                PlayerState.PLAY -> {
                    playImage.visibility = INVISIBLE
                    pauseImage.visibility = INVISIBLE
                    progressBar.visibility = INVISIBLE
                    show()
                }
                PlayerState.PLAYING -> {
                    playImage.visibility = INVISIBLE
                    pauseImage.visibility = VISIBLE
                    progressBar.visibility = INVISIBLE
                    setShouldHideContent(!isCasting)
                }
                PlayerState.PAUSED -> {
                    pauseImage.visibility = INVISIBLE
                    playImage.visibility = VISIBLE
                    progressBar.visibility = INVISIBLE
                    setShouldHideContent(false)
                }
                PlayerState.FINISHED -> {
                    pauseImage.visibility = INVISIBLE
                    playImage.visibility = VISIBLE
                    progressBar.visibility = INVISIBLE
                    disableSeekBarView.visibility = VISIBLE
                    seekBar.thumb.alpha = 0
                    setShouldHideContent(isPictureInPicture)
                }
                PlayerState.ERROR -> {
                    playImage.visibility = INVISIBLE
                    pauseImage.visibility = INVISIBLE
                    progressBar.visibility = INVISIBLE
                    disableSeekBarView.visibility = VISIBLE
                    seekBar.thumb.alpha = 0
                    setShouldHideContent(!isCasting)
                }
                else -> {}
            }
        }
    }

    override fun onSeekForward(time: Int, seconds: Int) {
        onSeek(time, seconds, viewBinding.seekForwardLayout, viewBinding.seekForwardText, true)
    }

    override fun onSeekBackward(time: Int, seconds: Int) {
        onSeek(time, seconds, viewBinding.seekBackwardLayout, viewBinding.seekBackwardText, false)
    }

    override fun onShowControl() {
        show()
    }

    override fun onFullscreenEnter() {
        viewBinding.fullscreenImage.setImageTint(R.color.colorLiveRed)
    }

    override fun onFullscreenExit() {
        viewBinding.fullscreenImage.setImageTint(R.color.colorWhite)
    }

    override fun onMuted() {
        viewBinding.volumeMuteImage.setImageTint(R.color.colorLiveRed)
    }

    override fun onUnmuted() {
        viewBinding.volumeMuteImage.setImageTint(R.color.colorWhite)
    }

    override fun onReady(castAvailable: Boolean) {
        // Nothing to do
    }

    override fun onCastAvailable() {
        // Nothing to do
    }

    override fun onCastConnecting(deviceName: String?) {
        setCasting(true)

        // The status line appears only when a device name is known, with the name in bold.
        // Otherwise the text is left as it was.
        if (deviceName != null) {
            viewBinding.castStatusText.visibility = VISIBLE
            viewBinding.castStatusText.text = context.getString(
                R.string.cast_connecting_to,
                deviceName
            ).boldPart(deviceName)
        }
    }

    override fun onCastStarted(deviceName: String?, streamName: String?) {
        setCasting(true)

        // Both names are needed; if either is null, casting turns on but the status text is left
        // as it was.
        if (deviceName != null && streamName != null) {
            viewBinding.castStatusText.visibility = VISIBLE
            viewBinding.castStatusText.text = context.getString(
                R.string.cast_playing_on,
                streamName,
                deviceName
            ).boldParts(
                streamName, deviceName
            )
        }
    }

    override fun onCastStopped() {
        setCasting(false)
    }

    override fun onPictureInPictureAvailability(isAvailable: Boolean) {
        viewBinding.pipImage.visibility = if (isAvailable) VISIBLE else INVISIBLE
    }

    /**
     * Entering forces auto-hide on. Leaving keeps it on only when the state is PLAYING; otherwise
     * setShouldHideContent(false) shows the controls, which now works because isPictureInPicture
     * is false again. While active, show() returns early, so the controls cannot reappear.
     */
    override fun onPictureInPictureState(isActive: Boolean, playerState: PlayerState) {
        isPictureInPicture = isActive
        if (isActive) hide()
        setShouldHideContent(isActive || playerState == PlayerState.PLAYING)
    }

    override fun onPlay() {
        actionListener?.play()
    }

    override fun onFullscreen() {
        // show() comes before passing the tap on, so the controls stay up and the 2000 ms
        // countdown restarts. The same holds for volume, settings and cast; play and
        // picture-in-picture skip it.
        show()
        actionListener?.fullscreen()
    }

    override fun onVolumeMute() {
        show()
        actionListener?.volumeMute()
    }

    override fun onSettings() {
        show()
        actionListener?.settings()
    }

    override fun onCast() {
        show()
        actionListener?.cast()
    }

    override fun onPictureInPicture() {
        actionListener?.enterPictureInPicture()
    }

    override fun onHide() {
        hide()
    }

    companion object {
        /**
         * Times in milliseconds, passed to delay() and hideAnimated: the idle wait before the
         * controls fade, the fade length, and the same pair for the skip badges.
         */
        const val CONTENT_ANIMATION_DELAY = 2000L
        const val CONTENT_ANIMATION_DURATION = 222L
        const val SEEK_ANIMATION_DELAY = 1000L
        const val SEEK_ANIMATION_DURATION = 222L
    }
}
