// Stand-in for the Bitmovin player SDK's event base types (no registry here serves the SDK).
package com.bitmovin.player.api.event

import kotlin.reflect.KClass

/** Base of every player, source and view event. */
abstract class Event {
    val timestamp: Long = System.currentTimeMillis()
    override fun toString(): String = javaClass.simpleName
}

/** Registers and removes event handlers by event class. */
interface EventEmitter<E : Event> {
    fun <T : E> on(eventClass: KClass<T>, action: (T) -> Unit)
    fun <T : E> off(eventClass: KClass<T>, action: (T) -> Unit)
    fun <T : E> off(action: (T) -> Unit)
}
