/*
 * Adapts an exception to the ErrorBundle interface for callers that need only the exception and a
 * message.
 */
package com.telrotra.login;

/**
 * Wraps an exception as an ErrorBundle.
 */
public class DefaultErrorBundle implements ErrorBundle {

    private static final String DEFAULT_ERROR_MSG = "Unknown error";

    private final Exception exception;

    public DefaultErrorBundle(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public String getErrorMessage() {
        // Only a null exception gets the fallback text, and an exception without a message still
        // yields null.
        return exception != null ? exception.getMessage() : DEFAULT_ERROR_MSG;
    }
}
