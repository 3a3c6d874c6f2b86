package com.telrotra.profile.common.executor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The login SDK's main-thread scheduler, as the profile SDK's PostExecutionThread.
 */
@Singleton
public class UIThread extends com.telrotra.login.executor.UIThread implements PostExecutionThread {

    @Inject
    public UIThread() {
    }
}
