package com.telrotra.profile.common.exception;

/**
 * The login SDK's exception wrapper, as the profile SDK's ErrorBundle.
 */
public class DefaultErrorBundle extends com.telrotra.login.DefaultErrorBundle implements ErrorBundle {

    public DefaultErrorBundle(Exception exception) {
        super(exception);
    }
}
