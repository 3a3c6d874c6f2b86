/*
 * Marks an Event as belonging to the Swrve event stream, adding no fields.
 */
package com.telrotra.metrics.events

class SwrvePanelEvent : Event {
    constructor(name: String, params: HashMap<String, Any>?) : super(name, params)
    constructor(name: String, params: HashMap<String, Any>?, timed: Boolean) : super(name, params, timed)
}
