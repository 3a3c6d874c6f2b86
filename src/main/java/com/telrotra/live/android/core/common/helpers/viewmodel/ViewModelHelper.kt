package com.telrotra.live.android.core.common.helpers.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import com.telrotra.live.android.core.domain.entity.api.ApiState
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class ViewModelHelper{

    /**
     * Generic observe method to observe any viewModel using a listener
     *
     * @param [lifecycle] Lifecycle to which the viewModel is added as observer
     * @param [lifecycleScope] Scope in which the viewModel flows are collected
     * @param [viewModel] [BaseViewModel] model which to be observed
     * @param [listener] Callback to handle a new [UIState], [ApiState] or [UIAction]
     */
    fun observe(lifecycle: Lifecycle,
                lifecycleScope: LifecycleCoroutineScope,
                viewModel: BaseViewModel<*, *, *>,
                listener: Listener) {
        // Registered so the view model receives this lifecycle's events.
        lifecycle.addObserver(viewModel)

        // launchWhenStarted pauses collection while the lifecycle is below STARTED and cancels it
        // on destroy.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                listener.handleUIState(it)
            }
        }

        // Each flow has its own coroutine, since collect suspends until its flow ends and would
        // hold back the next one.
        lifecycleScope.launchWhenStarted {
            viewModel.apiState.collect {
                listener.handleApiState(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.action.collect {
                listener.handleAction(it)
            }
        }
    }

    /**
     * Callbacks run on the main thread, the dispatcher of lifecycleScope.
     */
    interface Listener {
        fun handleUIState(state: UIState)
        fun handleApiState(state: ApiState)
        fun handleAction(action: UIAction)
    }
}
