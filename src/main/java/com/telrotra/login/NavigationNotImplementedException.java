package com.telrotra.login;

/**
 * Thrown when a NavigationActivity starts without its fragment navigation set up.
 */
public class NavigationNotImplementedException extends RuntimeException {

    public NavigationNotImplementedException(String message, Throwable cause) {
        super(message, cause);
    }
}
