/*
 * Collects analytics calls from the app and republishes them as MixPanelEvent, FacebookEvent and
 * UserProperty items on three RxJava PublishSubjects. Subscribers read these through the stream
 * provider methods. Only identification, super properties, flushing and the push token call
 * MixpanelAPI directly. Screen tracking maps an activity or fragment class name to an event name
 * through AnalyticsManager and publishes only when a name comes back.
 */
package com.telrotra.profile.common.helpers;

import android.app.Application;

import com.telrotra.android.metrics.EventsStreamProvider;
import com.telrotra.android.metrics.PropertiesStreamProvider;
import com.telrotra.android.metrics.events.FacebookEvent;
import com.telrotra.android.metrics.events.MixPanelEvent;
import com.telrotra.android.metrics.userProperties.MixPanelUserProperty;
import com.telrotra.android.metrics.userProperties.UserProperty;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.presentation.base.BaseActivity;
import com.telrotra.profile.presentation.base.BaseFragment;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class supply methods for helping to track mixpanel events and user properties.
 */
@Singleton
public class AnalyticsHelper implements EventsStreamProvider, PropertiesStreamProvider {
    private static final String APP_OPEN = "App Open";

    private static final String APP_CLOSED = "App Closed";

    private final MixpanelAPI mixpanelAPI;
    private final AnalyticsManager analyticsManager;
    /**
     * PublishSubjects deliver only to observers subscribed at the time of onNext, so anything
     * tracked before a subscriber attaches is dropped.
     */
    private PublishSubject<MixPanelEvent> eventPubSubMixpanel;
    private PublishSubject<FacebookEvent> eventPubSubFacebook;
    private PublishSubject<UserProperty> propertyPubSub;


    @Inject
    public AnalyticsHelper(Application context) {
        mixpanelAPI = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_PROJECT_TOKEN");
        analyticsManager = new AnalyticsManager();
        eventPubSubMixpanel = PublishSubject.create();
        eventPubSubFacebook = PublishSubject.create();
        propertyPubSub = PublishSubject.create();
    }

    /**
     * Private overload used by trackAppOpened, trackAppClosed and the screen-tracking methods to
     * push a prepared event.
     */
    private void trackMixpanelEvent(MixPanelEvent event) {
        eventPubSubMixpanel.onNext(event);
    }

    /**
     * Publishes a user property to the properties stream.
     */
    private void updateUserProperty(UserProperty userProperty) {
        propertyPubSub.onNext(userProperty);
    }

    public void updateUserProperty(String s, Object o) {
        // Adds a "$" prefix to the key, so updateUserProperty("email", x) publishes "$email".
        // updateLocalUserProperties relies on this for its three notification flags.
        updateUserProperty(new MixPanelUserProperty("$" + s, o));
    }

    public void identifyUser(String email) {
        if (mixpanelAPI != null) {
            // Identify runs first so that the People profile is tied to the distinct id the API
            // reports afterwards.
            mixpanelAPI.identify(email);
            mixpanelAPI.getPeople().identify(mixpanelAPI.getDistinctId());
        }
    }

    public void onDestroy() {
        // The closing event is pushed to the Mixpanel stream before flush asks MixpanelAPI to send
        // its queue.
        trackAppClosed();
        if (mixpanelAPI != null) {
            mixpanelAPI.flush();
        }
    }

    public void updateLocalUserProperties(boolean emailNotification, boolean pushNotification, boolean textNotification) {
        updateUserProperty("emailNotification", emailNotification);
        updateUserProperty("pushNotification", pushNotification);
        updateUserProperty("textNotification", textNotification);
    }

    @Override
    public Observable<MixPanelEvent> mixpanelStream() {
        // Returns the subject itself, typed as Observable, so callers see only the subscribe side.
        return eventPubSubMixpanel;
    }

    @Override
    public Observable<FacebookEvent> facebookStream() {
        return eventPubSubFacebook;
    }

    @Override
    public Observable<UserProperty> propertiesStream() {
        return propertyPubSub;
    }

    public void trackMixpanelEvent(String eventName, HashMap<String, Object> properties) {
        MixPanelEvent mixPanelEvent = new MixPanelEvent(eventName, properties);
        eventPubSubMixpanel.onNext(mixPanelEvent);
    }

    public void trackMixpanelEvent(String eventName, String propertyKey, String propertyValue) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(propertyKey, propertyValue);

        MixPanelEvent mixPanelEvent = new MixPanelEvent(eventName, properties);
        eventPubSubMixpanel.onNext(mixPanelEvent);
    }

    public void incrementSuperProperty(String propertyName) {
        // Reads the current super properties and either increments an existing integer (3 becomes
        // 4) or starts a missing one at 1, then re-registers the whole object. If the existing
        // value is not an int, getInt throws and nothing is registered.
        JSONObject properties = getMixpanelAPI().getSuperProperties();
        if (properties.has(propertyName)) {
            try {
                int score = properties.getInt(propertyName);
                properties.put(propertyName, score + 1);
                getMixpanelAPI().registerSuperProperties(properties);
            } catch (JSONException e) {

            }
        } else {
            try {
                properties.put(propertyName, 1);
            } catch (JSONException e) {

            }
            getMixpanelAPI().registerSuperProperties(properties);
        }
    }

    public void trackFacebookEvent(String eventName, HashMap<String, Object> properties) {
        FacebookEvent facebookEvent = new FacebookEvent(eventName, properties);
        eventPubSubFacebook.onNext(facebookEvent);
    }

    public void timeEvent(String eventName) {
        // Published on the same Mixpanel stream with no properties and the third constructor flag
        // set to true.
        MixPanelEvent timeEvent = new MixPanelEvent(eventName, null, true);
        eventPubSubMixpanel.onNext(timeEvent);
    }

    public void updateUser(UserQuery userQuery) {
        // The app name is fixed, while first name and email come from the query. These keys
        // already carry the "$" prefix, so the private overload is used.
        updateUserProperty(new MixPanelUserProperty("$app_name", "Telrotra Live"));
        updateUserProperty(new MixPanelUserProperty("$first_name", userQuery.getFirstName()));
        updateUserProperty(new MixPanelUserProperty("$email", userQuery.getEmail()));
    }

    public void trackAppOpened() {
        MixPanelEvent analyticsEvent = new MixPanelEvent(APP_OPEN, null);
        trackMixpanelEvent(analyticsEvent);
    }

    private void trackAppClosed() {
        MixPanelEvent analyticsEvent = new MixPanelEvent(APP_CLOSED, null);
        trackMixpanelEvent(analyticsEvent);
    }

    public void trackActivity(BaseActivity baseActivity) {
        // The simple class name is the lookup key, so the key changes whenever the activity class
        // is renamed.
        String activityName = baseActivity.getClass().getSimpleName();

        String event = analyticsManager.getEventFromActivity(activityName);

        if (event != null) {
            MixPanelEvent mixPanelEvent = new MixPanelEvent(event, null);
            trackMixpanelEvent(mixPanelEvent);
        }
    }

    public void trackFragment(BaseFragment baseFragment) {
        String fragmentName = baseFragment.getClass().getSimpleName();

        String event = analyticsManager.getEventFromFragment(fragmentName);

        if (event != null) {
            MixPanelEvent mixPanelEvent = new MixPanelEvent(event, null);
            trackMixpanelEvent(mixPanelEvent);
        }
    }

    /**
     * Same lookup as the BaseFragment overload, for callers that only have a name.
     */
    public void trackFragment(String fragmentName) {
        String event = analyticsManager.getEventFromFragment(fragmentName);

        if (event != null) {
            MixPanelEvent mixPanelEvent = new MixPanelEvent(event, null);
            trackMixpanelEvent(mixPanelEvent);
        }
    }

    public MixpanelAPI getMixpanelAPI() {
        return mixpanelAPI;
    }

    public String getCurrentFirebaseTokenId(){
        // Returns the push registration id held by the Mixpanel People API.
        return mixpanelAPI.getPeople().getPushRegistrationId();
    }
}
