package com.telrotra.android.metrics.trackers;

import com.telrotra.android.metrics.events.Event;
import com.telrotra.android.metrics.userProperties.UserProperty;

/**
 * Events flow through acceptEvent, logEvent, transformEvent and then postEvent; user properties
 * pass through the matching steps.
 */
abstract class AnalyticsTracker<T extends Event, Y extends UserProperty> {
    abstract boolean isInterestedInEvents();
    abstract boolean isInterestedInUserProperties();
    // Log the added event
    abstract void logEvent(Event ev);
    // Post the event, to analytics
    abstract void postEvent(T ev);
    // Log the new user property
    abstract void logUserProperty(UserProperty property);
    // Post the user property, to analytics
    abstract void postUserProperty(Y property);
    // Should the event be accepted by the tracker
    abstract boolean acceptEvent(Event ev);
    // Should the user property be accepted by the tracker
    abstract boolean acceptUserProperty(UserProperty property);

    /**
     * This cast is unchecked, so a wrong subclass only fails with ClassCastException where T is
     * used.
     */
    T transformEvent(Event ev) { return (T) ev; }
    Y transformUserProperty(UserProperty ev) { return (Y) ev; }
}
