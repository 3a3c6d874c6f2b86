/*
 * Error-case callbacks that all default to no-ops, so implementers override only the cases they
 * handle.
 */
package com.telrotra.live.android.core.domain.entity.api

interface ErrorKeyListener {
    fun onErrorDialogDismiss() = Unit

    fun onNoInternetConnection() = Unit
    fun onActivationError() = Unit
    fun onTooManyDevicesError() = Unit
    fun onUnavailableCountryError() = Unit
    fun onNotAuthorisedError() = Unit
}
