/*
 * Builds VerifyPhoneNumber instances for Dagger from three providers, one per constructor
 * argument. create wraps the providers; get resolves each one and calls newInstance, which calls
 * the constructor.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhoneNumber_Factory implements Factory<VerifyPhoneNumber> {
  /**
   * Held unresolved, so each dependency is looked up on every get call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public VerifyPhoneNumber_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public VerifyPhoneNumber get() {
    // Providers are asked in constructor argument order, and each call builds a new
    // VerifyPhoneNumber with its own phone field.
    return newInstance(userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static VerifyPhoneNumber_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new VerifyPhoneNumber_Factory(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds an instance from dependencies the caller already holds, with no providers involved.
   */
  public static VerifyPhoneNumber newInstance(UserRepository userRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new VerifyPhoneNumber(userRepository, threadExecutor, postExecutionThread);
  }
}
