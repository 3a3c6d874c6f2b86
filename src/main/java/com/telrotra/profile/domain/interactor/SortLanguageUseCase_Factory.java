/*
 * Builds SortLanguageUseCase objects for dependency injection from providers of the application
 * context, the thread executor and the post-execution thread. get() asks each provider for a value
 * on every call and passes them to newInstance, so each call returns a new use case; create() only
 * wraps the providers.
 */
package com.telrotra.profile.domain.interactor;

import android.content.Context;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortLanguageUseCase_Factory implements Factory<SortLanguageUseCase> {
  /**
   * Providers are stored, not resolved, here; get() resolves them in the order context, executor,
   * post-execution thread.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SortLanguageUseCase_Factory(Provider<Context> contextProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.contextProvider = contextProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SortLanguageUseCase get() {
    return newInstance(contextProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SortLanguageUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SortLanguageUseCase_Factory(contextProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs directly from given values without any provider; get() delegates here.
   */
  public static SortLanguageUseCase newInstance(Context context, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SortLanguageUseCase(context, threadExecutor, postExecutionThread);
  }
}
