package com.telrotra.login;

/**
 * Interface representing a contract for clients that contains information about an error situation in the UI layer.
 */
public interface ErrorBundle {

    /**
     * The exception behind the error, from which messages such as those of ErrorMessageFactory are
     * built.
     */
    Exception getException();
    String getErrorMessage();
}
