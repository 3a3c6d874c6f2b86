/*
 * Declares two callbacks, one for each error case that implementers react to.
 */
package com.telrotra.live.android.domain.entity.api

interface ErrorKeyListener {
    fun onUnavailableCountryError()
    fun onTooManyDevicesError()
}
