package com.telrotra.live.android.mobile.activity.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.common.extensions.addProgress
import com.telrotra.live.android.core.common.extensions.showMessageDialog
import com.telrotra.live.android.core.common.helpers.viewmodel.ViewModelHelper
import com.telrotra.live.android.core.domain.entity.api.ApiState
import com.telrotra.live.android.core.domain.entity.api.ErrorKeyListener
import com.telrotra.live.android.core.presentation.custom.ProgressView
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState
import com.telrotra.live.android.mobile.ui.base.BaseFragment
import com.telrotra.live.android.mobile.ui.base.BaseHandler
import com.lokalise.sdk.LokaliseContextWrapper
import org.koin.android.ext.android.inject
import unnamed.localized

/**
 * Base activity that other activities extend
 *
 * Used to configure binding for specific UI classes,
 * handle UI states, like showing/hiding progress when
 * request is in progress etc, handle UI error errors, like
 * showing dialog with specific message when an API request fails.
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(),
    ViewModelHelper.Listener, BaseFragment.ApiStateListener, ErrorKeyListener,
    BaseHandler {

    protected lateinit var b: T

    protected abstract val viewModel: BaseViewModel<*, *, *>

    protected abstract val layoutId: Int

    private val viewModelHelper by inject<ViewModelHelper>()

    private var progressView: ProgressView? = null

    /**
     * Binding is set up before the progress view and observers, so view model callbacks never see
     * an unset b.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureScreenOrientation()
        configureBinding()
        configureViews()
        configureViewModelObservers()
    }

    /**
     * Overridden because of real time language change by using Lokalise
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null context is passed on unwrapped, since only a non-null context can be wrapped.
        if (newBase != null) {
            super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Locking screen orientation to portrait mode
     */
    private fun configureScreenOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun configureBinding() {
        b = DataBindingUtil.setContentView(this, layoutId)
        // Lets bound LiveData update the layout according to this activity's lifecycle.
        b.lifecycleOwner = this
    }

    /**
     * Adds a progress view, shown while API requests are loading,
     * unless the screen has no layout
     */
    private fun configureViews() {
        // With activity_no_layout, progressView stays null, so the show and hide calls below do
        // nothing.
        if (layoutId != R.layout.activity_no_layout) {
            ProgressView(this).also {
                progressView = addProgress(it) as ProgressView
            }
        }
    }

    /**
     * Observes the view model through ViewModelHelper,
     * with this activity as the listener
     */
    private fun configureViewModelObservers() {
        viewModelHelper.observe(lifecycle, lifecycleScope, viewModel, this)
    }

    /**
     * Handle when specific UIState is changed
     */
    abstract override fun handleUIState(state: UIState)

    /**
     * Handle specific UIAction
     */
    abstract override fun handleAction(action: UIAction)

    /**
     * Dispatches API states to the matching handleState overload
     **/
    override fun handleApiState(state: ApiState) {
        when (state) {
            is ApiState.Idle -> handleState(state)
            is ApiState.Loading -> handleState(state)
            is ApiState.Failure -> handleState(state)
        }
    }

    /**
     * API states reported by fragments go through the same handling as the activity's own.
     */
    override fun onApiState(state: ApiState) {
        handleApiState(state)
    }

    protected open fun handleState(state: ApiState.Idle) {
        progressView?.hide()
    }

    protected open fun handleState(state: ApiState.Loading) {
        progressView?.show(this)
    }

    protected open fun handleState(state: ApiState.Failure) {
        with(state) {
            // The progress view is hidden on every failure, even when no dialog follows.
            progressView?.hide()
            // A failure with no response or no error only hides the progress view.
            response?.let { apiFailure ->
                apiFailure.error?.let { apiError ->
                    when {
                        // These three keys are checked before showError, so their handlers run
                        // even when showError is false, and they never get the generic dialog.
                        apiError.key == "unavailable_country" -> {
                            onUnavailableCountryError()
                        }
                        apiError.key == "too_many_devices" -> {
                            onTooManyDevicesError()
                        }
                        apiError.key == "no_internet_connection" -> {
                            onNoInternetConnection()
                        }
                        // Any other key gets a dialog only when showError is true; otherwise
                        // nothing is shown.
                        showError -> {
                            showMessageDialog(
                                getString(R.string.error),
                                apiError.localized(this@BaseActivity)
                            ) {
                                // onNotAuthorisedError runs only after the dialog is dismissed,
                                // and only when showError was true. onErrorDialogDismiss follows
                                // it.
                                if (apiError.key == "no_auth") {
                                    onNotAuthorisedError()
                                }
                                onErrorDialogDismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivationError() {
    }

    /**
     * Called when the API reports that the user's country is unavailable
     */
    override fun onUnavailableCountryError() {
    }

    /**
     * Shows a dialog indicating connection problems
     */
    override fun onNoInternetConnection() {
        showMessageDialog(
            getString(R.string.error),
            getString(R.string.slow_internet_connection)
        ) {
            onErrorDialogDismiss()
        }
    }

    /**
     * Called when the API reports that the user has too many devices
     */
    override fun onTooManyDevicesError() {
    }

    override fun onErrorDialogDismiss() {
    }

    override fun onNotAuthorisedError() {
    }

    override fun onBack() {
        onBackPressed()
    }
}
