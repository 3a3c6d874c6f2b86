/*
 * Holds one constant naming the loader animation.
 */
package com.telrotra.live.android.common.utils

object LottieName {
    const val LOADER = "loader"
}
