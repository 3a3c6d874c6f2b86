package com.telrotra.profile.data.repository.remote;

import javax.inject.Inject;

/**
 * The login SDK's converter factory that reads an empty response body as null.
 */
public class NullOnEmptyConverterFactory extends com.telrotra.login.NullOnEmptyConverterFactory {

    @Inject
    public NullOnEmptyConverterFactory() {
    }
}
