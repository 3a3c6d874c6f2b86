/*
 * Sets up the Swrve and AppsFlyer SDKs as soon as it is constructed, then serves as the app's
 * analytics entry point. Swrve events are not sent directly: trackSwrveEvent wraps each one as a
 * SwrvePanelEvent and pushes it into a PublishSubject exposed through swrveStream, and this object
 * is handed to a SwrveTracker as both its event and its property stream provider. Embedded Swrve
 * messages come back through an internal listener and are forwarded to whichever
 * EmbeddedMessageStreamListener was set last. AppsFlyer events, by contrast, are logged straight
 * to that library.
 */
package com.telrotra.metrics.sdk

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.appsflyer.AppsFlyerLib
import com.telrotra.metrics.callbacks.EmbeddedMessageStreamListener
import com.telrotra.metrics.callbacks.EventsStreamProvider
import com.telrotra.metrics.callbacks.PropertiesStreamProvider
import com.telrotra.metrics.events.SwrvePanelEvent
import com.telrotra.metrics.trackers.SwrveTracker
import com.telrotra.metrics.userProperties.SwrveUserProperty
import com.swrve.sdk.SwrveIdentityResponse
import com.swrve.sdk.SwrveNotificationConfig
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.config.SwrveConfig
import com.swrve.sdk.config.SwrveEmbeddedMessageConfig
import com.swrve.sdk.config.SwrveStack
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import com.swrve.sdk.messaging.SwrveEmbeddedMessageListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class MetricsSDK(
    val app: Application,
    swrveNotificationId: String,
    swrveNotificationName: String,
    swrveTargetClass: Class<*>,
    swrveAppId: Int,
    swrveAppKey: String,
    appsFlyerKey: String,
    iconDrawableId: Int,
    iconMaterialDrawableId: Int
) :
    EventsStreamProvider, PropertiesStreamProvider {

    /**
     * Being a PublishSubject, it gives subscribers only events pushed after they subscribe;
     * earlier events are not replayed.
     */
    private var eventPubSubSwrve: PublishSubject<SwrvePanelEvent>  = PublishSubject.create<SwrvePanelEvent>()
    private var swrvePubSub =  PublishSubject.create<SwrveUserProperty>()
    /**
     * Null until setEmbeddedMessageListener is called, and embedded messages that arrive before
     * then are dropped by the safe call below.
     */
    private var swrveEmbeddedMessageListener: EmbeddedMessageStreamListener? = null
    /**
     * Declared above the init block so that it already exists when initSwrve hands it to the
     * embedded message config; property initializers and init blocks run in source order.
     */
    private val embeddedMessageListener: SwrveEmbeddedMessageListener = object :
        SwrveEmbeddedMessageListener {
        override fun onMessage(
            context: Context?,
            message: SwrveEmbeddedMessage,
            customPayload: Map<String?, String?>?
        ) {
            swrveEmbeddedMessageListener?.setEmbeddedMessage(message)
        }
    }

    /**
     * Swrve is set up before AppsFlyer, and a Swrve setup failure is caught inside initSwrve, so
     * AppsFlyer still starts.
     */
    init {  // Primary Constructor
        initSwrve(app, swrveTargetClass, iconDrawableId, iconMaterialDrawableId,
            swrveNotificationId, swrveNotificationName,
            swrveAppId, swrveAppKey)
        initAppsFlyer(appsFlyerKey, app)
    }

    /**
     * Replaces any earlier listener, so only one receives messages at a time.
     */
    fun setEmbeddedMessageListener(listener: EmbeddedMessageStreamListener){
        swrveEmbeddedMessageListener = listener
    }

    override fun swrveStream(): Observable<SwrvePanelEvent> {
        return eventPubSubSwrve
    }

    override fun swrvePropertiesStream(): Observable<SwrveUserProperty> {
        return swrvePubSub
    }

    fun trackSwrveEvent(eventName: String, params: HashMap<String, String>? = null) {
        @Suppress("UNCHECKED_CAST")
        eventPubSubSwrve.onNext(SwrvePanelEvent(eventName, params as HashMap<String, Any>?))
    }

    /**
     * Example: trackSwrveEvent("login", "method", "email") emits an untimed event named login
     * whose params are {method=email}.
     */
    fun trackSwrveEvent(eventName: String, key: String, value: String) {
        val map: HashMap<String, Any> = hashMapOf(key to value)
        eventPubSubSwrve.onNext(SwrvePanelEvent(eventName, map))
    }

    fun identifyUser(id: String?) {
    }

    // identifies the user with Swrve
    fun identifySwrveUser(userId: String?) {
        // Null or empty ids return early without calling Swrve.
        if (userId.isNullOrEmpty()) {
            return
        }

        SwrveSDK.identify(userId, object :SwrveIdentityResponse {
            override fun onSuccess(status: String, swrveId: String) {
            }
            override fun onError(responseCode: Int, errorMessage: String) {
            }
        })
    }

    private fun initSwrve(
        app: Application,
        swrveTargetClass: Class<*>,
        iconDrawableId: Int,
        iconMaterialDrawableId: Int,
        swrveNotificationId: String,
        swrveNotificationName: String,
        swrveAppId: Int,
        swrveAppKey: String
    ) {
        try {
            // Setting a custom notification id is a requirement in SDK 26+.
            val notificationConfigBuilder: SwrveNotificationConfig.Builder
            // Notification channels exist only from Android 8.0; on older versions the builder
            // gets a null channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel(
                        swrveNotificationId,
                        swrveNotificationName,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                if (app.getSystemService(Context.NOTIFICATION_SERVICE) != null) {
                    val manager =
                        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    manager.createNotificationChannel(channel)
                }
                notificationConfigBuilder =
                    SwrveNotificationConfig.Builder(iconDrawableId, iconMaterialDrawableId, channel)
            } else {
                notificationConfigBuilder = SwrveNotificationConfig.Builder(iconDrawableId, iconMaterialDrawableId, null)
            }

            val config = SwrveEmbeddedMessageConfig.Builder().
            embeddedMessageListener(embeddedMessageListener).
            build()

            val configObj: SwrveConfig? = SwrveConfig()
            // Points the Swrve SDK at its EU data stack.
            configObj?.setSelectedStack(SwrveStack.EU)

            configObj?.setNotificationConfig(notificationConfigBuilder
                .activityClass(swrveTargetClass)
                .build())
            configObj?.setEmbeddedMessageConfig(config)
            // Notifications, embedded messages and the stack choice all have to be on the config
            // before the instance is created.
            SwrveSDK.createInstance(app, swrveAppId, swrveAppKey, configObj)
            // Runs after createInstance because the tracker is given SwrveSDK.getInstance(); if
            // any step above throws IllegalArgumentException, no tracker is created and the error
            // is only logged.
            initSwrveTracker()
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    /**
     * Sends straight to AppsFlyer with the application as context; eventValues may be null.
     */
    fun trackAppsFlyerEvent(event: String, eventValues: HashMap<String, Any>? = null) {
        AppsFlyerLib.getInstance().logEvent(app, event, eventValues)
    }

    private fun initAppsFlyer(key: String, context: Context) {
        // Initialises with the key and no conversion listener, then starts tracking with the same
        // key.
        AppsFlyerLib.getInstance().init(key, null, context)
        AppsFlyerLib.getInstance().start(context, key)
    }

    private fun initSwrveTracker() {
        SwrveTracker(SwrveSDK.getInstance(), this, this)
    }
}
