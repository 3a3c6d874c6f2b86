// Stand-in for the Swrve SDK's embedded campaign messages (no registry here serves it).
package com.swrve.sdk.messaging

import android.content.Context

class SwrveEmbeddedMessage(val id: Int, val data: String, val buttons: List<String>)

interface SwrveEmbeddedMessageListener {
    fun onMessage(context: Context?, message: SwrveEmbeddedMessage, customPayload: Map<String?, String?>?)
}
