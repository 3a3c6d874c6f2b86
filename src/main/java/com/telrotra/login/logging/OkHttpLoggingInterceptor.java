/*
 * Logs each HTTP call that passes through an OkHttp chain. The request is logged before it is
 * sent, and the call is timed. The response is then logged with its duration and the stored user
 * email. A failure is logged and rethrown instead. The level given to setLevel is passed unchanged
 * to every Logger call.
 */
package com.telrotra.login.logging;

import com.telrotra.login.UserPreferencesHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpLoggingInterceptor implements Interceptor {

    /**
     * Stays null until setLevel is called, and is read again on every request and response.
     */
    private Level level;
    private final UserPreferencesHelper preferencesHelper;

    public enum Level {
        BASIC, BODY, HEADERS, LINK
    }

    @Inject
    public OkHttpLoggingInterceptor(UserPreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        printlnRequestLog(request);

        // The clock starts after the request log, so logging time is excluded; 1,500,000 ns
        // elapsed becomes 1 ms, since toMillis truncates.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            Logger.logFailed(e.getLocalizedMessage());
            // Rethrowing keeps the caller's error handling intact; a failed call gets no response
            // log.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        printlnResponseLog(tookMs, response, request);

        return response;
    }

    private void printlnRequestLog(Request request) {
        Logger.logRequest(request.body(), request.url().toString(), request.headers(),
                request.method(), level);
    }

    private void printlnResponseLog(long tookMs, Response response, Request request) {
        Logger.logResponse(tookMs, response.isSuccessful(), response.code(), response.headers(),
                response, request.url().encodedPathSegments(), response.message(), request.url().toString(), request.method(),
                level, preferencesHelper.getUserEmail());
    }

}
