/*
 * Declares the RxJava stream of user properties that trackers subscribe to and forward.
 */
package com.telrotra.android.metrics;

import com.telrotra.android.metrics.userProperties.UserProperty;

import io.reactivex.Observable;

public interface PropertiesStreamProvider {
    Observable<UserProperty> propertiesStream();
}
