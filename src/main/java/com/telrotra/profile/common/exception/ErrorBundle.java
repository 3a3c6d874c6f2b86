package com.telrotra.profile.common.exception;

/** Wrapper around Exceptions used to manage errors. */
public interface ErrorBundle {
    Exception getException();

    /**
     * User-facing text that goes with the exception from getException.
     */
    String getErrorMessage();
}
