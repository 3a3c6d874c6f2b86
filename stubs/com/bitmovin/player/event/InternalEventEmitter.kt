// Stand-in for the Bitmovin player SDK's internal event emitter (no registry here serves the SDK):
// keeps handlers per event class and calls them, in the order they were added, for each event.
package com.bitmovin.player.event

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import kotlin.reflect.KClass

class InternalEventEmitter : EventEmitter<Event> {
    private val handlers = mutableListOf<Pair<KClass<out Event>, (Event) -> Unit>>()
    private val actions = mutableListOf<Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Event> on(eventClass: KClass<T>, action: (T) -> Unit) {
        handlers += eventClass to (action as (Event) -> Unit)
        actions += action
    }

    override fun <T : Event> off(eventClass: KClass<T>, action: (T) -> Unit) {
        val i = handlers.indices.firstOrNull { handlers[it].first == eventClass && actions[it] == action } ?: return
        handlers.removeAt(i)
        actions.removeAt(i)
    }

    override fun <T : Event> off(action: (T) -> Unit) {
        while (true) {
            val i = actions.indexOf(action)
            if (i < 0) return
            handlers.removeAt(i)
            actions.removeAt(i)
        }
    }

    fun emit(event: Event) {
        handlers.filter { it.first.isInstance(event) }.forEach { it.second(event) }
    }
}
