/*
 * Base activity for Compose-based screens driven by a BaseViewModel. onCreate registers the view
 * model as a lifecycle observer, then starts three coroutines that collect its uiState, action and
 * apiState flows. Each collector is suspended while the activity is below started and forwards
 * values to handleUIState, handleAction or the matching handleState overload. Subclasses supply
 * the view model and the two abstract handlers. API states can also be pushed in from outside
 * through onApiState, which takes the same dispatch path.
 */
package com.telrotra.profile.ui.presentation

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIState
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.ui.viewModels.BaseViewModel
import com.lokalise.sdk.LokaliseContextWrapper

abstract class BaseComposeActivity : ComponentActivity(), ApiStateListener {
    /**
     * This is read during onCreate, so it must be usable by then. The cast in
     * configureLifecycleObservers requires it to implement LifecycleObserver.
     */
    protected abstract val viewModel: BaseViewModel<*, *, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is attached to the lifecycle before any collector starts.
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
            // A null context is passed through unwrapped.
            super.attachBaseContext(newBase)
        }
    }

    protected open fun configureLifecycleObservers() {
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

    /**
     * These are no-op defaults, so subclasses override only the states they react to.
     */
    protected open fun handleState(state: ApiState.Idle) {}
    protected open fun handleState(state: ApiState.Loading) {}
    protected open fun handleState(state: ApiState.Failure) {}

    protected abstract fun handleUIState(state: UIState)

    private fun configureActionObserver() {
        lifecycleScope.launchWhenStarted {
            viewModel.action.collect { action ->
                handleAction(action)
            }
        }
    }

    protected abstract fun handleAction(action: UIAction)

    internal fun handleApiState(state: ApiState) {
        // The when smart-casts state, so each branch calls the overload for that exact subtype.
        when (state) {
            is ApiState.Idle -> handleState(state)
            is ApiState.Loading -> handleState(state)
            is ApiState.Failure -> handleState(state)
        }
    }

    override fun onApiState(state: ApiState) {
        handleApiState(state)
    }
}
