/*
 * Holds an analytics event's name, optional parameter map and timed flag; the two-argument
 * constructor makes an untimed event, and only timedEvent can change later.
 */
package com.telrotra.metrics.events

open class Event {
    val name: String
    val params: HashMap<String, Any>?
    var timedEvent: Boolean

    constructor(name: String, params: HashMap<String, Any>?) {
        this.name = name
        this.params = params
        timedEvent = false
    }

    constructor(name: String, params: HashMap<String, Any>?, timedEvent: Boolean) {
        this.name = name
        this.params = params
        this.timedEvent = timedEvent
    }
}
