/*
 * Base activity for data-binding screens driven by a BaseViewModel. onCreate first inflates the
 * layout into the binding b, then registers the view model as a lifecycle observer and starts
 * collectors for its uiState, action and apiState flows. Those collectors run only while the
 * activity is at least started and feed the abstract handlers and the handleState overloads.
 * Subclasses provide layoutId, the view model and the handlers.
 */
package com.telrotra.profile.ui.presentation

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIState
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.ui.viewModels.BaseViewModel
import com.lokalise.sdk.LokaliseContextWrapper

abstract class BaseMVIActivity<T : ViewDataBinding> : AppCompatActivity(), ApiStateListener {
    protected abstract val layoutId: Int
    /**
     * Assigned in configureBinding, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var b: T

    protected abstract val viewModel: BaseViewModel<*, *, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first, so b already exists when handlers later receive state or
        // actions.
        configureBinding()
        configureLifecycleObservers()
        configureUIStateObserver()
        configureActionObserver()
        configureApiStateObserver()
    }

    // Wraps the base context with Lokalise so localized resources are served.
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    protected open fun configureBinding() {
        b = DataBindingUtil.setContentView(this, layoutId)
        // Setting the lifecycle owner lets LiveData used in binding expressions update with this
        // activity's lifecycle.
        b.lifecycleOwner = this
    }

    protected open fun configureLifecycleObservers() {
        // The cast requires the view model to implement LifecycleObserver.
        lifecycle.addObserver(viewModel as LifecycleObserver)
    }

    private fun configureUIStateObserver() {
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { uiState ->
                handleUIState(uiState)
            }
        }
    }

    private fun configureApiStateObserver() {
        lifecycleScope.launchWhenStarted {
            viewModel.apiState.collect { apiState ->
                handleApiState(apiState)
            }
        }
    }

    private fun configureActionObserver() {
        lifecycleScope.launchWhenStarted {
            viewModel.action.collect { action ->
                handleAction(action)
            }
        }
    }

    protected abstract fun handleUIState(state: UIState)

    protected open fun handleState(state: ApiState.Idle) {}

    protected open fun handleState(state: ApiState.Loading) {}

    protected open fun handleState(state: ApiState.Failure) {}

    protected abstract fun handleAction(action: UIAction)

    internal fun handleApiState(state: ApiState) {
        // Each branch is smart-cast, so the matching handleState overload runs.
        when (state) {
            is ApiState.Idle -> handleState(state)
            is ApiState.Loading -> handleState(state)
            is ApiState.Failure -> handleState(state)
        }
    }

    /**
     * Values pushed in externally take the same dispatch path as collected ones.
     */
    override fun onApiState(state: ApiState) {
        handleApiState(state)
    }
}
