/*
 * Callback that receives embedded Swrve messages forwarded by MetricsSDK.
 */
package com.telrotra.metrics.callbacks

import com.swrve.sdk.messaging.SwrveEmbeddedMessage

interface EmbeddedMessageStreamListener {
     fun setEmbeddedMessage(message: SwrveEmbeddedMessage)
}
