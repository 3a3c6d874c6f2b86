package com.telrotra.profile.common.executor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The login SDK's pool of background threads, as the profile SDK's ThreadExecutor.
 */
@Singleton
public class JobExecutor extends com.telrotra.login.executor.JobExecutor implements ThreadExecutor {

    @Inject
    public JobExecutor() {
    }
}
