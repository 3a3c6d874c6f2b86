/*
 * Builds UserDetails instances for Dagger from three providers, one per constructor argument.
 * create wraps the providers; get resolves them and calls newInstance, which calls the constructor
 * directly.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetails_Factory implements Factory<UserDetails> {
  /**
   * Providers are kept unresolved, so each dependency is fetched on every get call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserDetails_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserDetails get() {
    // Each call builds a new UserDetails, whose mode fields start at their defaults: not live, no
    // wallet or debt value, no subscription flag.
    return newInstance(userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers.
   */
  public static UserDetails_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserDetails_Factory(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds an instance from dependencies the caller already holds, with no providers involved.
   */
  public static UserDetails newInstance(UserRepository userRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new UserDetails(userRepository, threadExecutor, postExecutionThread);
  }
}
