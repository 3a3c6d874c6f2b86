/*
 * Sealed param types for device use cases, sharing one retry limit.
 */
package com.telrotra.live.android.core.domain.params.devices

import com.telrotra.live.android.core.domain.params.base.BaseParams

/**
 * Params for Devices use cases.
 */
sealed class DevicesParams : BaseParams {
    /**
     * Delegates to BaseParams, giving five attempts.
     */
    override fun maxAttempts(): Long = super.maxAttempts()

    data class DeleteDevice(val id: String?, val backToFeed: Boolean) : DevicesParams()
}
