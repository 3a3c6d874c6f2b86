/*
 * Plays one stream full screen in landscape, taking its id from the StreamId extra of the
 * launching or latest intent. Each stream request becomes an OnWatchStream event for the view
 * model. Its states show or hide the player and start playback, and its actions open error
 * dialogs. Player failures return from the helper as events, and leaving with Back broadcasts the
 * view model's play time through PlayTimeReceiver.
 */
package com.telrotra.live.android.mobile.activity.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telrotra.live.android.core.common.extensions.configureOrientation
import com.telrotra.live.android.core.common.extensions.configureWindow
import com.telrotra.live.android.core.common.extensions.showMessageDialog
import com.telrotra.live.android.core.common.helpers.player.PlayerHelper
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState
import com.telrotra.live.android.core.presentation.viewmodel.player.PlayerContract
import com.telrotra.live.android.core.presentation.viewmodel.player.PlayerViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.activity.base.BaseActivity
import com.telrotra.live.android.mobile.databinding.ActivityPlayerBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerActivity : BaseActivity<ActivityPlayerBinding>() {

    override val layoutId: Int = R.layout.activity_player
    override val viewModel: PlayerViewModel by viewModel()
    private val playerHelper: PlayerHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureWindow(isFullScreen = true, isLightTheme = false)
        configureOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

        configurePlayer()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the activity's intent, so a later retry watches this stream, not the first one.
        setIntent(intent)

        watchStream(intent)
    }

    override fun onBackPressed() {
        // Sent before super, which may close the activity, while the view model still holds the
        // final play time; nothing is sent unless a PlayTimeReceiver has been registered.
        PlayTimeReceiver.sendBroadcast(this, viewModel.playTime)

        super.onBackPressed()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events reach the helper; when it returns true the key counts as handled
        // and stops here, otherwise key-up and unhandled keys take the normal path.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (playerHelper.onKeyDown(event.keyCode)) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        playerHelper.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // A user-initiated leave, such as pressing Home, asks the helper for picture-in-picture.
        playerHelper.enterPictureInPicture()
    }

    override fun handleUIState(state: UIState) {
        // Any other state falls through with no effect.
        when (state) {
            is PlayerContract.State.Init -> handleState(state)
            is PlayerContract.State.WatchStream -> handleState(state)
            is PlayerContract.State.TryWatchStreamAgain -> handleState(state)
        }
    }

    override fun handleAction(action: UIAction) {
        when (action) {
            is PlayerContract.Action.ShowRetryErrorDialog -> handleAction(action)
            is PlayerContract.Action.ShowStopStreamErrorDialog -> handleAction(action)
        }
    }

    private fun configurePlayer() {
        initPlayerIfNeed()

        watchStream(intent)
    }

    private fun initPlayerIfNeed() {
        b.playerView.let {
            // Player errors are not shown here; they become OnPlayerError events, so the view
            // model chooses which dialog follows.
            playerHelper.init(this, lifecycle, it) { error ->
                viewModel.postEvent(PlayerContract.Event.OnPlayerError(error))
            }
        }
    }

    private fun watchStream(intent: Intent?) {
        // Written as let, not ?.let, so a missing intent or StreamId extra still posts
        // OnWatchStream, with null as the id.
        intent?.getStringExtra("StreamId").let {
            viewModel.postEvent(PlayerContract.Event.OnWatchStream(it))
        }
    }

    private fun handleState(state: PlayerContract.State.Init) {
        // INVISIBLE keeps both views in the layout while nothing plays.
        b.playerView.visibility = View.INVISIBLE
        b.playerControlView.visibility = View.INVISIBLE
    }

    private fun handleState(state: PlayerContract.State.WatchStream) {
        initPlayerIfNeed()

        // The control view is wired both ways: it sends user actions to the helper and receives
        // the helper's player events.
        b.playerControlView.apply {
            registerLifecycleScope(lifecycleScope)
            registerPlayerActionListener(playerHelper.actionListener)

            playerHelper.registerEventListener(this)
        }

        b.playerView.visibility = View.VISIBLE
        b.playerControlView.visibility = View.VISIBLE

        playerHelper.play(state.stream, this)
    }

    /**
     * A retry posts the same OnWatchStream event as a first request, taking the id from the
     * activity's intent.
     */
    private fun handleState(state: PlayerContract.State.TryWatchStreamAgain) = watchStream(intent)

    /**
     * Cancel goes through onBackPressed, so the play time is broadcast before the player closes,
     * just as with Back.
     */
    private fun handleAction(action: PlayerContract.Action.ShowRetryErrorDialog) {
        MaterialAlertDialogBuilder(this)
            .setTitle(action.title)
            .setMessage(action.message)
            .setPositiveButton(R.string.retry) { _, _ -> viewModel.postEvent(PlayerContract.Event.OnRetry) }
            .setNegativeButton(R.string.cancel) { _, _ -> onBackPressed() }
            .show()
    }

    private fun handleAction(action: PlayerContract.Action.ShowStopStreamErrorDialog) {
        // Dismissing this message finishes the activity.
        showMessageDialog(
            getString(R.string.error),
            action.message
        ) { finish() }
    }

    // A watch call the backend refuses (e.g. a stream that needs a subscription) leaves nothing to
    // play, so OK on its error dialog closes the player.
    override fun onErrorDialogDismiss() {
        finish()
    }
}
