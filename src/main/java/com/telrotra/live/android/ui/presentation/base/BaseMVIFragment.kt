/*
 * Base fragment that inflates a data-binding layout, registers its view model as a lifecycle
 * observer, and collects the view model's uiState, apiState and action flows while the view is
 * started. Subclasses supply the layout id and view model and handle states and actions. API
 * states go by default to the host activity, which must implement ApiStateListener or attaching
 * fails.
 */
package com.telrotra.live.android.ui.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telrotra.live.android.domain.entity.api.ApiState
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject

abstract class BaseMVIFragment<T : ViewDataBinding> : Fragment() {
    protected val lifecycleActivity get() = activity

    protected val appContext: Context by inject()
    protected abstract val viewModel: BaseMVIViewModel<*, *, *>
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var b: T
    protected abstract val layoutId: Int
    private var apiStateListener: ApiStateListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        b = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Binds observation to the view lifecycle, so bound data stops updating once the view is
        // destroyed even while the fragment lives on.
        b.lifecycleOwner = viewLifecycleOwner
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBinding()
        configureLifecycleObservers()

        // MVI observers for UIState
        configureUIStateObserver()
        // and ApiState observers
        configureApiStateObserver()

        // Observing UI actions events
        configureActionObserver()
    }

    override fun onAttach(c: Context) {
        super.onAttach(c)
        try {
            // Casting here makes a host that is not a listener fail as soon as the fragment
            // attaches, with a clearer message.
            apiStateListener = lifecycleActivity as ApiStateListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Please use BaseMVIActivity with BaseMVIFragment!")
        }
    }

    /**
     * Use this method to perform an additional configurations for the fragments
     */
    protected open fun configureBinding() {
        // Empty body here
    }

    private fun configureLifecycleObservers() {
        // Uses the fragment's lifecycle, not the view's, so the view model follows the whole
        // fragment lifecycle.
        lifecycle.addObserver(viewModel)
    }

    private fun configureUIStateObserver() {
        // Collection pauses below STARTED and is cancelled with the view, so a recreated view
        // starts fresh collectors instead of stacking them.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel
                    .uiState
                    .collect { handleUIState(it) }
        }
    }

    private fun configureApiStateObserver() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel
                    .apiState
                    .collect {
                        handleApiState(it)
                    }
        }
    }

    private fun configureActionObserver() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel
                    .action
                    .collect { handleAction(it) }
        }
    }

    /**
     * Overrides that skip super stop API states from reaching the activity.
     */
    protected open fun handleApiState(state: ApiState) {
        apiStateListener?.onApiState(state)
    }

    protected abstract fun handleUIState(state: UIState)
    protected abstract fun handleAction(action: UIAction)

    interface ApiStateListener {
        fun onApiState(state: ApiState)
    }

}
