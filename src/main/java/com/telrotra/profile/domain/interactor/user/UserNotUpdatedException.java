/*
 * Signals that a polled user did not show the expected change. It is shaped as a Retrofit
 * HttpException with status 504 and the message as its JSON body.
 */
package com.telrotra.profile.domain.interactor.user;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

class UserNotUpdatedException extends HttpException {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    public UserNotUpdatedException(String message) {
        // Wrapping the message as a 504 error response lets the standard HTTP error handling read
        // the JSON body.
        super(Response.error(504, ResponseBody.create(JSON, message)));
    }

}
