// Stand-in for Zendesk's Chat SDK (no registry here serves it): the chat engine of the messaging screen.
package zendesk.chat

import zendesk.messaging.Engine

class ChatEngine private constructor() : Engine {
    companion object {
        fun engine(): Engine = ChatEngine()
    }
}
