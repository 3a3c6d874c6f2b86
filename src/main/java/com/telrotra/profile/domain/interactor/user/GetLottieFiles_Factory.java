/*
 * Dagger Factory that builds GetLottieFiles from four providers: the application Context, the user
 * repository and the two executors. get() reads every provider and delegates to newInstance, so
 * each call yields a separate GetLottieFiles with its own mutable request fields. create wraps the
 * providers in a factory.
 */
package com.telrotra.profile.domain.interactor.user;

import android.content.Context;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLottieFiles_Factory implements Factory<GetLottieFiles> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetLottieFiles_Factory(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetLottieFiles get() {
    // Argument order must match the GetLottieFiles constructor: context, repository, thread
    // executor, post-execution thread.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetLottieFiles_Factory create(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetLottieFiles_Factory(contextProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path for callers that already hold ready values.
   */
  public static GetLottieFiles newInstance(Context context, UserRepository userRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetLottieFiles(context, userRepository, threadExecutor, postExecutionThread);
  }
}
