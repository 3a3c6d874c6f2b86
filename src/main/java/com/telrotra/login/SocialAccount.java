package com.telrotra.login;

/**
 * Enumerates three account choices: Facebook, Google or skipping.
 */
public enum SocialAccount {
    FACEBOOK,
    GOOGLE,
    SKIP
}
