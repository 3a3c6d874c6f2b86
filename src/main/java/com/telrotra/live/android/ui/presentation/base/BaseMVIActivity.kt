/*
 * Base activity that binds a layout, connects it to an MVI view model and turns API states into a
 * progress popup and error dialogs. onCreate sets up the binding and popup, registers the view
 * model as a lifecycle observer, then starts collectors for UI state, actions and API state. API
 * states from the view model or from fragments via onApiState all go through handleApiState to the
 * per-subtype handleState overloads.
 */
package com.telrotra.live.android.ui.presentation.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telrotra.live.android.R
import com.telrotra.live.android.common.extensions.addProgress
import com.telrotra.live.android.domain.entity.api.ApiState
import com.telrotra.live.android.domain.entity.api.ErrorKeyListener
import com.telrotra.live.android.ui.custom.ProgressPopUpView
import com.lokalise.sdk.LokaliseContextWrapper

import kotlinx.coroutines.flow.collect

import unnamed.localized

abstract class BaseMVIActivity<T : ViewDataBinding> : AppCompatActivity(), BaseMVIFragment.ApiStateListener, ErrorKeyListener, BaseHandler {
    /**
     * Stays null when layoutId is the no-layout placeholder, so subclasses must handle a missing
     * binding.
     */
    protected var b: T? = null
    protected abstract val viewModel: BaseMVIViewModel<*, *, *>
    private var progressView: ProgressPopUpView? = null
    @get:LayoutRes
    protected abstract val layoutId: Int

    protected open fun configureBinding() {
        if (layoutId != R.layout.activity_no_layout) {
            b = DataBindingUtil.setContentView(this, layoutId)
            b?.lifecycleOwner = this
        }
    }

    /**
     * Only a non-null context is wrapped with the Lokalise wrapper; a null one is passed through
     * unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    private fun configureViews() {
        if (layoutId != R.layout.activity_no_layout) {
            // Without a real layout no popup is created, and every progress call below becomes a
            // no-op through the null-safe calls.
            progressView = addProgress(ProgressPopUpView(this)) as ProgressPopUpView
        }
    }

    protected open fun configureLifecycleObservers() {
        lifecycle.addObserver(viewModel)
    }

    private fun configureUIStateObserver() {
        // launchWhenStarted suspends collection while the activity is below STARTED and resumes it
        // afterwards.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                handleUIState(it)
            }
        }
    }

    private fun configureApiStateObserver() {
        lifecycleScope.launchWhenStarted {
            viewModel.apiState.collect {
                handleApiState(it)
            }
        }
    }

    private fun configureActionObserver() {
        lifecycleScope.launchWhenStarted {
            viewModel.action.collect {
                handleAction(it)
            }
        }
    }

    protected abstract fun handleUIState(state: UIState)

    protected abstract fun handleAction(action: UIAction)

    /**
     * Empty by default; invoked only after the too_many_devices error dialog is dismissed.
     */
    override fun onTooManyDevicesError() {

    }

    /**
     * Empty by default; invoked instead of any dialog when the error key is unavailable_country.
     */
    override fun onUnavailableCountryError() {

    }

    private fun showErrorMessageDialog(message: String, onDismiss: DialogInterface.OnDismissListener? = null) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener(onDismiss)
            .show()
    }

    fun handleApiState(state: ApiState) {
        // The when picks the overload by subtype, so subclasses can override just the state they
        // care about while calling super.
        when (state) {
            is ApiState.Idle -> handleState(state)
            is ApiState.Loading -> handleState(state)
            is ApiState.Failure -> handleState(state)
        }
    }

    @CallSuper
    protected open fun handleState(state: ApiState.Idle) {
        progressView?.hideProgress()
    }

    @CallSuper
    protected open fun handleState(state: ApiState.Loading) {
        progressView?.showProgress(this, "loader")
    }

    @CallSuper
    protected open fun handleState(state: ApiState.Failure) {
        progressView?.hideProgress()
        // If the response or its error is null, only the progress is hidden and no dialog or
        // callback runs.
        state.response?.error?.let { error ->
            if (error.key == "unavailable_country") {
                onUnavailableCountryError()
                return
            }
            if (state.showError) {
                // The too-many-devices error is reported once the dialog is dismissed
                showErrorMessageDialog(error.localized(this)) {
                    when (error.key) {
                        "too_many_devices" -> onTooManyDevicesError()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureBinding()
        configureViews()
        configureLifecycleObservers()
        configureUIStateObserver()
        configureActionObserver()
        configureApiStateObserver()
    }

    override fun onApiState(state: ApiState) {
        handleApiState(state)
    }

    override fun onBack() {
        onBackPressed()
    }
}
