/*
 * Check step for a UserQuery. apply passes the user on unchanged when its debt is exactly 0, and
 * for any other debt, negative included, it fails the stream with a UserNotUpdatedException
 * carrying the JSON text from errorObject.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.data.entity.user.UserQuery;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateDebtFunction extends UpdateUserFunction {
    @Override
    JSONObject errorObject() throws JSONException {
        JSONObject errorObject = new JSONObject();

        // The "debtNotUpdated" key sets this failure apart from the "timeoutError" key used by
        // UpdateSubscriptionFunction.
        errorObject.put("key", "debtNotUpdated");
        errorObject.put("message", "Something went wrong.");

        return errorObject;
    }

    @Override
    public ObservableSource<UserQuery> apply(UserQuery user) throws Exception {
        if (user.getDebt() == 0)
            return Observable.just(user);
        else
            return Observable.error(new UserNotUpdatedException(errorObject().toString()));
    }
}
