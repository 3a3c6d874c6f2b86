/*
 * Callbacks for three specific error cases, one method per case.
 */
package com.telrotra.profile.mvi.api

interface ErrorKeyListener {
    fun onTooManyDevicesError()
    fun onUnavailableCountryError()
    fun onActivationError()
}
