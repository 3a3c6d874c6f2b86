package com.telrotra.profile.presentation.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base fragment
 *
 */
abstract class BaseFragmentImpl : Fragment() {
    /**
     * The activity the fragment is attached to, or null when it is not attached.
     */
    fun getLifecycleActivity(): FragmentActivity? = activity

    /**
     * Update the data
     */
    abstract fun updateView(data: Any?)
}
