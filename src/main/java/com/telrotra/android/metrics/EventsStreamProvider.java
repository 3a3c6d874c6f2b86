/*
 * Declares the two event sources that trackers subscribe to, one RxJava stream per analytics
 * destination.
 */
package com.telrotra.android.metrics;

import com.telrotra.android.metrics.events.FacebookEvent;
import com.telrotra.android.metrics.events.MixPanelEvent;

import io.reactivex.Observable;

public interface EventsStreamProvider {
    Observable<MixPanelEvent> mixpanelStream();
    Observable<FacebookEvent> facebookStream();
}
