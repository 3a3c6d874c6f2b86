/*
 * Key and value are fixed at construction; the package-private constructor means callers create
 * instances through subclasses.
 */
package com.telrotra.android.metrics.userProperties;

public class UserProperty {

    public final String key;
    public final Object value;

    UserProperty(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
