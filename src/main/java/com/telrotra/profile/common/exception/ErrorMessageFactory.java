/*
 * Maps exceptions to user-facing strings and pulls server error keys out of HTTP error bodies,
 * which the shared Gson parses from JSON into MessageError. Reading the body consumes it. If
 * getKey and getMessage both run on one HttpException, only the first can parse it, and the second
 * lands in its catch.
 */
package com.telrotra.profile.common.exception;

import android.content.Context;

import com.google.gson.Gson;
import com.telrotra.profile.R;
import com.telrotra.login.util.AppUtils;
import com.telrotra.profile.data.entity.error.MessageError;
import com.telrotra.profile.data.repository.remote.APIService;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ErrorMessageFactory {
    private static final String ERROR_INVALID_TOKEN = "invalid_token";

    private ErrorMessageFactory() {
        //empty
    }

    public static String getMessage(Context context, Exception exception) {
        String message = "";
        if (context != null) {
            Context appContext = context.getApplicationContext();
            if (exception instanceof HttpException) {
                HttpException httpException = (HttpException) exception;
                try {
                    Gson gson = APIService.Creator.gson;

                    // Each of these ends in the outer catch and the unexpected-error text: a null
                    // response or body, a failed read, or an empty body. For an empty body Gson
                    // returns null, so getKey throws.
                    MessageError messageError = gson.fromJson(httpException.response().errorBody().string(), MessageError.class);
                    String key = messageError.getKey();

                    try {

                        // The server key is used as a string resource name; if that lookup throws,
                        // the server's own message is shown instead.
                        message = AppUtils.getStringResourceByName(appContext, key);
                    } catch (Exception ex) {
                        message = messageError.getMessage();

                    }
                } catch (Exception e) {
                    message = appContext.getString(R.string.exception_message_unexpected_error);
                }
            } else if (exception instanceof SocketTimeoutException) {
                // SocketTimeoutException is an IOException, so it must be tested before the
                // IOException branch, or timeouts would read as offline.
                message = appContext.getString(R.string.slow_internet_connection);
            } else if (exception instanceof IOException) {
                message = appContext.getString(R.string.offline);
            } else if (exception instanceof IllegalStateException) {
                IllegalStateException ex = ((IllegalStateException) exception);
                // Only a message of exactly "closed" maps to the incorrect-password text; any
                // other IllegalStateException gets the unexpected-error text.
                if("closed".equals(ex.getMessage())){
                    message = appContext.getString(R.string.error_incorrect_password);
                }else{
                    message = appContext.getString(R.string.exception_message_unexpected_error);
                }
            } else {
                message = appContext.getString(R.string.exception_message_unexpected_error);
            }
        }

        return message;
    }

    public static String getKey(Exception exception) {
        String key = null;
        if (exception instanceof HttpException) {
            HttpException httpException = (HttpException) exception;
            try {
                Gson gson = APIService.Creator.gson;

                MessageError messageError = gson.fromJson(httpException.response().errorBody().string(), MessageError.class);
                key = messageError.getKey();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return key;
    }
}
