/*
 * Forwards events from the provider's Facebook stream to the Facebook AppEventsLogger. The
 * constructor subscribes at once, so events flow as soon as the tracker exists. Each event passes
 * acceptEvent, then logEvent, then transformEvent, and finally postEvent. User properties are
 * switched off here, so that pipeline is never built. The subscription stays live until
 * disposeTracker is called.
 */
package com.telrotra.android.metrics.trackers;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.telrotra.android.metrics.EventsStreamProvider;
import com.telrotra.android.metrics.PropertiesStreamProvider;
import com.telrotra.android.metrics.events.Event;
import com.telrotra.android.metrics.events.FacebookEvent;
import com.telrotra.android.metrics.userProperties.UserProperty;

import io.reactivex.observers.DisposableObserver;

public class FacebookTracker extends AnalyticsTracker<FacebookEvent, UserProperty> {

    private AppEventsLogger appEventsLogger;
    private EventsStreamProvider eventsStreamProvider;
    private PropertiesStreamProvider propertiesStreamProvider;
    private Context context;

    public FacebookTracker(AppEventsLogger appEventsLogger, EventsStreamProvider eventsStreamProvider, PropertiesStreamProvider propertiesStreamProvider, Context context) {
        this.appEventsLogger = appEventsLogger;
        this.eventsStreamProvider = eventsStreamProvider;
        this.propertiesStreamProvider = propertiesStreamProvider;
        this.context = context;
        // The providers must be assigned above first because the subscribe methods read them;
        // subscribing here means events arrive from construction on, not after a later call.
        if (isInterestedInEvents()) subscribeToEvents();
        if (isInterestedInUserProperties()) subscribeToUserProperties();
    }

    @Override
    boolean isInterestedInEvents() {
        //NOTE: Used to enable outgoing events
        return true;
    }

    @Override
    boolean isInterestedInUserProperties() {
        // Returning false skips subscribeToUserProperties, so propertyDisposable stays null and no
        // stream ever reaches postUserProperty.
        return false;
    }

    @Override
    void logEvent(Event ev) {
        //TODO: Log out what events were added for debugging
    }

    @Override
    void postEvent(FacebookEvent ev) {
        // Only the event name is sent; the params map and the timedEvent flag are not passed to
        // the logger.
        appEventsLogger.logEvent(ev.name);
    }

    @Override
    void logUserProperty(UserProperty property) {
        //TODO: Log out what user properties are added for debugging
    }

    @Override
    void postUserProperty(UserProperty property) {
    }

    @Override
    boolean acceptEvent(Event ev) {
        //NOTE: No special logic
        return true;
    }

    @Override
    boolean acceptUserProperty(UserProperty property) {
        //NOTE: No special logic
        return true;
    }

    private DisposableObserver<FacebookEvent> eventsDisposable;
    private DisposableObserver<UserProperty> propertyDisposable;

    private void subscribeToEvents() {
        // Order matters: filter drops rejected events before logEvent sees them, and map runs
        // after logging. With the default transform the cast changes nothing, because this stream
        // already carries FacebookEvent.
        eventsDisposable = eventsStreamProvider
                .facebookStream()
                .filter(this::acceptEvent)
                .doOnNext(this::logEvent)
                .map(this::transformEvent)
                .subscribeWith(new DisposableObserver<FacebookEvent>() {
                    @Override
                    public void onNext(FacebookEvent ev) {
                        postEvent(ev);
                    }

                    // Under RxJava rules an error ends the subscription, so no later events from
                    // this stream are posted.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void subscribeToUserProperties() {
        propertyDisposable = propertiesStreamProvider
                .propertiesStream()
                .filter(this::acceptUserProperty)
                .doOnNext(this::logUserProperty)
                .map(this::transformUserProperty)
                .subscribeWith(new DisposableObserver<UserProperty>() {
                    @Override
                    public void onNext(UserProperty ev) {
                        postUserProperty(ev);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The null checks cover a pipeline that was never subscribed, such as the user-property one
     * here.
     */
    public void disposeTracker() {
        if (eventsDisposable != null)
            eventsDisposable.dispose();
        if (propertyDisposable != null)
            propertyDisposable.dispose();
    }
}
