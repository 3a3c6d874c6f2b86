/*
 * Base class for data-bound fragments that inflates the subclass layout into b, then passes the
 * subclass view model to a shared helper that reports back through this fragment as its listener.
 * API states are forwarded to the host activity, which must implement ApiStateListener or
 * attaching fails. Subclasses supply layoutId and viewModel.
 */
package com.telrotra.live.android.mobile.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.telrotra.live.android.core.common.helpers.viewmodel.ViewModelHelper
import com.telrotra.live.android.core.domain.entity.api.ApiState
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

import org.koin.android.ext.android.inject

abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), ViewModelHelper.Listener, BaseHandler {
    private val viewModelHelper: ViewModelHelper by inject()
    /**
     * This is set only in onCreateView, so reading it earlier throws an uninitialized-property
     * error.
     */
    protected lateinit var b: VB
    @get:LayoutRes
    protected abstract val layoutId: Int
    protected abstract val viewModel: BaseViewModel<*, *, *>
    protected open fun onActivityResult(result: ActivityResult) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        b =
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Ties binding updates to the view lifecycle, so they stop when the view is destroyed even
        // while the fragment lives on.
        b.lifecycleOwner = viewLifecycleOwner
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is configured before observers start, so state sent by the helper reaches a
        // binding that is already set up.
        configureBinding()
        configureViewModelObservers()
    }

    override fun onAttach(c: Context) {
        super.onAttach(c)
        try {
            // A host that is the wrong type fails here with a fixed message rather than later,
            // when a state arrives.
            apiStateListener = activity as ApiStateListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Please use BaseMVIActivity with BaseMVIFragment!")
        }
    }

    protected open fun configureBinding() {}

    private fun configureViewModelObservers() {
        viewModelHelper.observe(
            lifecycle = lifecycle,
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            viewModel = viewModel,
            listener = this
        )
    }

    override fun handleApiState(state: ApiState) {
        apiStateListener?.onApiState(state)
    }

    override fun onBack() {
        super.onBack()
        // This does nothing once the fragment is detached, because activity is null then.
        activity?.onBackPressed()
    }

    interface ApiStateListener {
        fun onApiState(state: ApiState)
    }

    private var apiStateListener: ApiStateListener? = null
}
