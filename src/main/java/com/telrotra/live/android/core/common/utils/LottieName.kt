/*
 * Holds the name of the loader animation as a constant.
 */
package com.telrotra.live.android.core.common.utils

object LottieName {
    // Loaders Group
    const val LOADER = "loader"
}
