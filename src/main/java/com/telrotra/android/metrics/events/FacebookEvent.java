/*
 * Event type carried by the Facebook stream; it adds nothing to Event but makes its constructors
 * public.
 */
package com.telrotra.android.metrics.events;

import java.util.HashMap;

public class FacebookEvent extends Event {
    public FacebookEvent(String name, HashMap<String, Object> params) {
        super(name, params);
    }

    public FacebookEvent(String name, HashMap<String, Object> params, boolean timedEvent) {
        super(name, params, timedEvent);
    }
}
