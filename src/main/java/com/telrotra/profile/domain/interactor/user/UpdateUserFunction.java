/*
 * Base for checks that map a freshly reloaded UserQuery to an observable source, each able to
 * build a JSON error object.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.data.entity.user.UserQuery;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;

abstract class UpdateUserFunction implements Function<UserQuery, ObservableSource<UserQuery>> {
    abstract JSONObject errorObject() throws JSONException;
}
