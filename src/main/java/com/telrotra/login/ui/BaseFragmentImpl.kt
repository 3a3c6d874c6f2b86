/*
 * Adds to Fragment one abstract updateView hook that subclasses must implement.
 */
package com.telrotra.login.ui

import androidx.fragment.app.Fragment

abstract class BaseFragmentImpl: Fragment() {
    abstract fun updateView(value: Any?)
}
