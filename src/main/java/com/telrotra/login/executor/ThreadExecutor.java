package com.telrotra.login.executor;

import java.util.concurrent.Executor;

/**
 * Executor used to run work asynchronously.
 */
public interface ThreadExecutor extends Executor {}
