/*
 * Receives the adapter's new selected position after each selection change.
 */
package com.telrotra.live.android.core.presentation.recyclerview

interface SelectedItemHandler {

    fun onItemSelected(position: Int)
}
