/*
 * Base event holding a name, a parameter map that may be null, and a timed flag. The constructors
 * are package-private, so callers create events through subclasses such as FacebookEvent; the
 * two-argument form leaves timedEvent false.
 */
package com.telrotra.android.metrics.events;

import java.util.HashMap;

public class Event {
    public final String name;
    public final HashMap<String, Object> params;
    public boolean timedEvent;

    Event(String name, HashMap<String, Object> params){
        this.name = name;
        this.params = params;
        this.timedEvent = false;
    }
    Event(String name, HashMap<String, Object> params, boolean timedEvent){
        this.name = name;
        this.params = params;
        this.timedEvent = timedEvent;
    }
}
