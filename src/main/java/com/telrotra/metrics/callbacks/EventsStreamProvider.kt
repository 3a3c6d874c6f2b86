/*
 * Supplies the observable stream of Swrve panel events to consumers.
 */
package com.telrotra.metrics.callbacks

import com.telrotra.metrics.events.SwrvePanelEvent
import io.reactivex.Observable

interface EventsStreamProvider  {
    fun swrveStream(): Observable<SwrvePanelEvent>
}
