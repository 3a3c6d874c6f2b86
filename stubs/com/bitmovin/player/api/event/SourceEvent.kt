// Stand-in for the Bitmovin player SDK's source events (no registry here serves the SDK).
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.SourceErrorCode

sealed class SourceEvent : Event() {
    class Loaded : SourceEvent()
    class Unloaded : SourceEvent()
    class Error(override val code: SourceErrorCode, override val message: String) : SourceEvent(), ErrorEvent {
        override fun toString() = "Error($code, $message)"
    }
}
