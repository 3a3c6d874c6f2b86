/*
 * Binds a BaseViewModel to a lifecycle owner: the view model is added as a lifecycle observer,
 * then its uiState, apiState and action streams are each forwarded to one Listener. Collection
 * runs only while the lifecycle is at least STARTED.
 */
package com.telrotra.profile.ui.viewModels

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIState
import com.telrotra.profile.mvi.api.ApiState

class ViewModelHelper {
    interface Listener {
        fun handleUIState(state: UIState)
        fun handleApiState(state: ApiState)
        fun handleAction(action: UIAction)
    }

    fun observe(
        lifecycle: Lifecycle,
        lifecycleScope: LifecycleCoroutineScope,
        viewModel: BaseViewModel<*, *, *>,
        listener: Listener
    ) {
        lifecycle.addObserver(viewModel)
        // Each stream gets its own coroutine because collect suspends until its stream ends, so
        // one coroutine would reach only the first stream.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                listener.handleUIState(state)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.apiState.collect { state ->
                listener.handleApiState(state)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.action.collect { action ->
                listener.handleAction(action)
            }
        }
    }
}
