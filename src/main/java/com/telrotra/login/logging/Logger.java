/*
 * Formats HTTP log lines under the LoginHttp tag, one each for a request, a response or a failure,
 * adding headers only at HEADERS level.
 */
package com.telrotra.login.logging;

import com.telrotra.login.LogUtils;

import java.util.List;

import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Writes the HTTP calls of the login SDK to the debug log; HEADERS adds the headers.
 */
class Logger {

    private static final String TAG = "LoginHttp";

    static void logRequest(RequestBody body, String url, Headers headers, String method, OkHttpLoggingInterceptor.Level level) {
        LogUtils.httpLog(TAG, "--> " + method + " " + url + headersOf(headers, level));
    }

    static void logResponse(long tookMs, boolean isSuccessful, int code, Headers headers, Response response,
                            List<String> segments, String message, String url, String method,
                            OkHttpLoggingInterceptor.Level level, String userEmail) {
        // For code 404, message "Not Found", method GET and 120 ms, the line reads "<-- 404 Not
        // Found GET <url> (120 ms)".
        LogUtils.httpLog(TAG, "<-- " + code + " " + message + " " + method + " " + url + " (" + tookMs + " ms)"
                + headersOf(headers, level));
    }

    static void logFailed(String message) {
        LogUtils.httpLog(TAG, "<-- HTTP FAILED: " + message);
    }

    private static String headersOf(Headers headers, OkHttpLoggingInterceptor.Level level) {
        // Any other level, null included, adds nothing; at HEADERS the newline is followed by one
        // name: value line per header.
        return level == OkHttpLoggingInterceptor.Level.HEADERS ? "\n" + headers : "";
    }
}
