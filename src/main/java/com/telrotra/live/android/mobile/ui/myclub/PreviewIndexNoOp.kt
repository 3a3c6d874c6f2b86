/*
 * A callback that takes an index, ignores it and does nothing.
 */
package com.telrotra.live.android.mobile.ui.myclub

object PreviewIndexNoOp : (Int)-> Unit {
    override fun invoke(index: Int) {}
}
