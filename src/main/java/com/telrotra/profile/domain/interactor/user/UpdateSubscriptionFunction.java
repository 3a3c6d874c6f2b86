/*
 * Failure step for a UserQuery. apply ignores its input and always returns an error stream holding
 * a UserNotUpdatedException, whose message is the JSON text with key "timeoutError" and a generic
 * message.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.data.entity.user.UserQuery;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateSubscriptionFunction extends UpdateUserFunction {
    @Override
    JSONObject errorObject() throws JSONException {
        JSONObject errorObject = new JSONObject();

        // A new JSONObject is built on each call; put is declared to throw JSONException, which
        // apply passes on through throws Exception.
        errorObject.put("key", "timeoutError");
        errorObject.put("message", "Something went wrong.");

        return errorObject;
    }

    @Override
    public ObservableSource<UserQuery> apply(UserQuery user) throws Exception {
        return Observable.error(new UserNotUpdatedException(errorObject().toString()));
    }
}
