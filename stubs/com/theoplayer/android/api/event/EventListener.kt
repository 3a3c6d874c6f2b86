// Stand-in for the THEOplayer SDK's event types and listeners (no registry here serves the SDK):
// each dispatcher calls the listeners added for an event type with the events of that type.
package com.theoplayer.android.api.event

fun interface EventListener<E> {
    fun handleEvent(event: E)
}

class EventType<E>(val name: String)

open class EventDispatcher {
    private val listeners = mutableMapOf<EventType<*>, MutableList<EventListener<*>>>()

    fun <E> addEventListener(type: EventType<E>, listener: EventListener<E>) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <E> dispatch(type: EventType<E>, event: E) {
        listeners[type]?.toList()?.forEach { (it as EventListener<E>).handleEvent(event) }
    }
}
