// Stand-in for the Swrve SDK's configuration (no registry here serves it).
package com.swrve.sdk.config

import com.swrve.sdk.SwrveNotificationConfig
import com.swrve.sdk.messaging.SwrveEmbeddedMessageListener

enum class SwrveStack { US, EU }

class SwrveConfig {
    var selectedStack = SwrveStack.US
        private set
    var notificationConfig: SwrveNotificationConfig? = null
        private set
    var embeddedMessageConfig: SwrveEmbeddedMessageConfig? = null
        private set

    fun setSelectedStack(stack: SwrveStack) {
        selectedStack = stack
    }

    fun setNotificationConfig(config: SwrveNotificationConfig) {
        notificationConfig = config
    }

    fun setEmbeddedMessageConfig(config: SwrveEmbeddedMessageConfig) {
        embeddedMessageConfig = config
    }
}

class SwrveEmbeddedMessageConfig private constructor(val embeddedMessageListener: SwrveEmbeddedMessageListener?) {
    class Builder {
        private var listener: SwrveEmbeddedMessageListener? = null

        fun embeddedMessageListener(listener: SwrveEmbeddedMessageListener) = apply { this.listener = listener }
        fun build() = SwrveEmbeddedMessageConfig(listener)
    }
}
