/*
 * Dagger Factory for GetConfig: it keeps providers for the repository and the two executors, and
 * get() resolves each one and builds a new GetConfig through newInstance. GetConfig holds no
 * per-request fields, yet this factory still returns a new object on every get().
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfig_Factory implements Factory<GetConfig> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetConfig_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetConfig get() {
    // No instance is reused across calls; the providers are asked in repository, thread executor,
    // post-execution thread order.
    return newInstance(userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static alternative to the constructor that only stores the providers.
   */
  public static GetConfig_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetConfig_Factory(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction from values, shared with get().
   */
  public static GetConfig newInstance(UserRepository userRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetConfig(userRepository, threadExecutor, postExecutionThread);
  }
}
