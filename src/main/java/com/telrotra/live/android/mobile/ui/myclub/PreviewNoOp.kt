/*
 * A callback with no arguments that does nothing when invoked.
 */
package com.telrotra.live.android.mobile.ui.myclub

object PreviewNoOp : () -> Unit {
    override fun invoke() {}
}
