package com.telrotra.login.executor;

import io.reactivex.Scheduler;

/**
 * Supplies the {@link Scheduler} on which results are delivered.
 */
public interface PostExecutionThread {
    /**
     * Callers observe results on this scheduler. Each implementation decides which thread that is.
     */
    Scheduler getScheduler ();
}
