package com.telrotra.profile.presentation.base

import androidx.fragment.app.Fragment

/**
 * Base fragment
 *
 */
abstract class BaseFragmentImpl : Fragment() {
    /**
     * Update the data
     */
    abstract fun updateView(data: Any?)
}
