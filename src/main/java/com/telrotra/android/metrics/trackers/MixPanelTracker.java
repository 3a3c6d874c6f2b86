/*
 * Forwards Mixpanel-stream events and every user property to the Mixpanel SDK. The constructor
 * subscribes both pipelines at once. In each pipeline, items pass the accept filter, then the log
 * hook, then the transform cast, and finally the post method. Events become track or timeEvent
 * calls, and properties become People profile sets. disposeTracker ends both subscriptions.
 */
package com.telrotra.android.metrics.trackers;

import android.content.Context;

import com.telrotra.android.metrics.EventsStreamProvider;
import com.telrotra.android.metrics.PropertiesStreamProvider;
import com.telrotra.android.metrics.events.Event;
import com.telrotra.android.metrics.events.MixPanelEvent;
import com.telrotra.android.metrics.userProperties.UserProperty;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.reactivex.observers.DisposableObserver;

import org.json.JSONObject;

public class MixPanelTracker extends AnalyticsTracker<MixPanelEvent, UserProperty> {

    private MixpanelAPI mixpanelAPI;
    private EventsStreamProvider eventsStreamProvider;
    private PropertiesStreamProvider propertiesStreamProvider;
    private Context context;

    public MixPanelTracker(MixpanelAPI mixpanelAPI, EventsStreamProvider eventsStreamProvider, PropertiesStreamProvider propertiesStreamProvider, Context context) {
        this.mixpanelAPI = mixpanelAPI;
        this.eventsStreamProvider = eventsStreamProvider;
        this.propertiesStreamProvider = propertiesStreamProvider;
        this.context = context;
        // Both flags are true here, so both subscriptions exist after construction; the providers
        // must already be assigned because the subscribe methods read them.
        if (isInterestedInEvents()) subscribeToEvents();
        if (isInterestedInUserProperties()) subscribeToUserProperties();
    }

    @Override
    boolean isInterestedInEvents() {
        return true;
    }

    @Override
    boolean isInterestedInUserProperties() {
        return true;
    }

    @Override
    void logEvent(Event ev) {
        //TODO: Log out added events for debugging
    }

    @Override
    void postEvent(MixPanelEvent ev) {
        JSONObject object = null;
        // A null params map leaves object null, so the event is tracked with no properties.
        if (ev.params != null) object = new JSONObject(ev.params);
        // A timed event only starts Mixpanel's timer for that name and sends nothing, and its
        // params are dropped. Given MixPanelEvent("Checkout", p, true) followed by
        // MixPanelEvent("Checkout", p), the second, untimed event is the one tracked, and it
        // carries the elapsed duration.
        if (ev.timedEvent)
            mixpanelAPI.timeEvent(ev.name);
        else 
            mixpanelAPI.track(ev.name,object);
    }

    @Override
    void logUserProperty(UserProperty property) {
        //TODO: Log out changes of user properties for debugging
    }

    @Override
    void postUserProperty(UserProperty property) {
        // Sets the property on the current user's Mixpanel People profile; a repeated key
        // overwrites the earlier value.
        mixpanelAPI.getPeople().set(property.key,property.value);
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

    private DisposableObserver<MixPanelEvent> eventsDisposable;
    private DisposableObserver<UserProperty> propertyDisposable;

    private void subscribeToEvents() {
        // Same order as the property pipeline below: rejected events are filtered out before
        // logEvent, and the cast in transformEvent is an identity because this stream already
        // yields MixPanelEvent.
        eventsDisposable = eventsStreamProvider
                .mixpanelStream()
                .filter(this::acceptEvent)
                .doOnNext(this::logEvent)
                .map(this::transformEvent)
                .subscribeWith(new DisposableObserver<MixPanelEvent>() {
                    @Override
                    public void onNext(MixPanelEvent ev) {
                        postEvent(ev);
                    }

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

                    // An error ends the property subscription under RxJava rules, so later
                    // properties from this stream are not posted.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The null checks guard against a pipeline whose interest flag was false; after this call
     * neither stream reaches Mixpanel.
     */
    public void disposeTracker() {
        if (eventsDisposable != null)
            eventsDisposable.dispose();
        if (propertyDisposable != null)
            propertyDisposable.dispose();
    }
}
