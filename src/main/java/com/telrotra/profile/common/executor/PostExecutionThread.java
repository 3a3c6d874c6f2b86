package com.telrotra.profile.common.executor;

import io.reactivex.Scheduler;

/** Thread abstraction created to change the execution context from any thread to any other thread. */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
