/*
 * A per-row callback that the adapter builds to move the selection.
 */
package com.telrotra.live.android.core.presentation.recyclerview

interface SelectItemHandler {

    fun onItemSelect()
}
