/*
 * Forwards events and user properties from two RxJava streams to the Swrve SDK. Building the
 * tracker subscribes to both streams at once. Each item is filtered, logged, cast to the Swrve
 * type and then posted. An error starts a fresh subscription, and disposeTracker stops both. The
 * two disposable fields are the only state shared between these steps.
 */
package com.telrotra.metrics.trackers

import com.telrotra.metrics.callbacks.EventsStreamProvider
import com.telrotra.metrics.callbacks.PropertiesStreamProvider
import com.telrotra.metrics.events.Event
import com.telrotra.metrics.events.SwrvePanelEvent
import com.telrotra.metrics.userProperties.SwrveUserProperty
import com.telrotra.metrics.userProperties.UserProperty
import com.swrve.sdk.ISwrveBase

import io.reactivex.observers.DisposableObserver

import java.util.Collections

class SwrveTracker(private val swrveAPI: ISwrveBase<*, *>,
                   private val eventsStreamProvider: EventsStreamProvider,
                   private val propertiesStreamProvider: PropertiesStreamProvider):
    AnalyticsTracker<SwrvePanelEvent, SwrveUserProperty> {


    /**
     * Holds the current events subscription; each resubscribe after an error replaces it, so
     * disposeTracker cancels the latest one.
     */
    private var eventsDisposable: DisposableObserver<SwrvePanelEvent>? = null
    /**
     * Same role as eventsDisposable, for the user property stream.
     */
    private var propertyDisposable: DisposableObserver<SwrveUserProperty>? = null

    /**
     * Both interest checks return true, so both subscriptions start as soon as the tracker is
     * constructed.
     */
    init {

        if (this.isInterestedInEvents()) {
            subscribeToEvents()
        }

        if (this.isInterestedInUserProperties()) {
            subscribeToUserProperties()
        }

    }

    override fun postEvent(event: SwrvePanelEvent?) {

        if (event == null) {
            return
        }

        // Swrve only accepts string payload values
        val swrveParams = if (event.params != null) {
            // Non-string values are dropped silently, e.g. {"a" to "x", "b" to 3} is sent as {"a"
            // to "x"}.
            event.params.filterValues { it is String } as Map<String, String>
        } else {
            null
        }

        swrveAPI.event(event.name, swrveParams);
    }

    override fun postUserProperty(userProperty: SwrveUserProperty?) {

        if (userProperty == null) {
            return
        }

        // Sends exactly one attribute per call, with the value converted by toString, e.g. 42 is
        // sent as "42".
        val  userAttributes = Collections.singletonMap(userProperty.key, userProperty.value.toString())
        swrveAPI.userUpdate(userAttributes)
    }

    override fun isInterestedInEvents(): Boolean {
        return true
    }

    override fun isInterestedInUserProperties(): Boolean {
        return true
    }

    override fun acceptEvent(event: Event): Boolean {
        return true
    }

    override fun acceptUserProperty(userProperty: UserProperty): Boolean {
        return true
    }

    override fun logEvent(event: Event) {}

    override fun logUserProperty(userProperty: UserProperty) {}

    override fun transformEvent(event: Event): SwrvePanelEvent {
        return super.transformEvent(event)
    }

    override fun transformUserProperty(userProperty: UserProperty): SwrveUserProperty {
        return super.transformUserProperty(userProperty)
    }

    private fun subscribeToEvents() {


        val stream = eventsStreamProvider.swrveStream()

        // Order per item: acceptEvent filters, logEvent sees the raw Event, then transformEvent
        // casts it before onNext posts it.
        eventsDisposable = stream.filter{acceptEvent(it)}.doOnNext { logEvent(it) }.map { transformEvent(it) }.subscribeWith(object : DisposableObserver<SwrvePanelEvent>() {

            override fun onNext(event: SwrvePanelEvent) {
                postEvent(event)
            }

            // An error ends the subscription, so subscribe again to keep posting later events.
            override fun onError(e: Throwable) {
                subscribeToEvents()
            }

            override fun onComplete() {}
        })
    }

    private fun subscribeToUserProperties() {

        val stream = propertiesStreamProvider.swrvePropertiesStream()
        // Mirrors the events pipeline, using the accept, log and transform hooks for user
        // properties.
        propertyDisposable = stream.filter{acceptUserProperty(it)}.doOnNext { logUserProperty(it) }.map { transformUserProperty(it) }.subscribeWith(object : DisposableObserver<SwrveUserProperty>() {

            override fun onNext(property: SwrveUserProperty) {
                postUserProperty(property)
            }

            override fun onError(e: Throwable) {
              subscribeToUserProperties()
            }

            override fun onComplete() {}
        })
    }


    /**
     * Either field may still be null, so the ?. calls skip it; after this, no further items are
     * posted.
     */
    fun disposeTracker() {
        this.eventsDisposable?.dispose()
        this.propertyDisposable?.dispose()
    }

}
