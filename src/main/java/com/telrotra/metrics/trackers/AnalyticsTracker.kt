/*
 * Defines how a tracker takes generic events and user properties, decides whether to accept them,
 * logs them, narrows them to its own types and posts them.
 */
package com.telrotra.metrics.trackers

import com.telrotra.metrics.events.Event
import com.telrotra.metrics.userProperties.UserProperty

interface AnalyticsTracker<T: Event, Y: UserProperty> {

    fun postEvent(event: T?)

    fun postUserProperty(userProperty: Y?)

    fun isInterestedInEvents(): Boolean

    fun isInterestedInUserProperties(): Boolean

    fun acceptEvent(event: Event): Boolean

    fun acceptUserProperty(userProperty: UserProperty): Boolean

    fun logEvent(event: Event)

    fun logUserProperty(userProperty: UserProperty)

    /**
     * Unchecked cast: a mismatched type fails only where the result is used as T.
     */
    fun transformEvent(event: Event): T {
        return event as T
    }

    fun transformUserProperty(userProperty: UserProperty): Y {
        return userProperty as Y
    }

}
