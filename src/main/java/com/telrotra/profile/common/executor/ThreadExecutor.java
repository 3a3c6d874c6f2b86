package com.telrotra.profile.common.executor;

import java.util.concurrent.Executor;

/** Interface that represents a Thread Executor. MUST execute UseCase out of the UI Thread. */

public interface ThreadExecutor extends Executor {
}
