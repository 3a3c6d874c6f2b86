/*
 * Event type carried by the Mixpanel stream; it adds nothing to Event and exposes its constructors
 * publicly.
 */
package com.telrotra.android.metrics.events;

import java.util.HashMap;

public class MixPanelEvent extends Event {

    public MixPanelEvent(String name, HashMap<String, Object> params) {
        super(name, params);
    }

    public MixPanelEvent(String name, HashMap<String, Object> params, boolean timedEvent) {
        super(name, params, timedEvent);
    }
}
