/*
 * Success results of the TV code, code-status and connect calls, all delivered as ApiEvent
 * subtypes; the code, QR bitmap and access token may each be null.
 */
package com.telrotra.live.android.core.domain.event

import android.graphics.Bitmap

sealed class TVEvent : ApiEvent {
    data class GetTVCodeSuccess(val code: String?, val qrCode: Bitmap?) : TVEvent()
    data class GetTVCodeStatusSuccess(val accessToken: String?) : TVEvent()
    object ConnectTVSuccess : TVEvent()
}
