/*
 * User property type for the Mixpanel path; it exposes UserProperty's package-private constructor
 * publicly.
 */
package com.telrotra.android.metrics.userProperties;

public class MixPanelUserProperty extends UserProperty{

    public MixPanelUserProperty(String key, Object value) {
        super(key, value);
    }
}
