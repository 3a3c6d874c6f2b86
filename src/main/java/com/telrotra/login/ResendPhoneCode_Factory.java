/*
 * Builds ResendPhoneCode instances for dependency injection from three providers. get pulls a
 * fresh repository, thread executor and post-execution thread on each call and passes them on to
 * the constructor. create wraps the providers in a factory. newInstance builds the use case from
 * dependencies that are already resolved, without going through any provider.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendPhoneCode_Factory implements Factory<ResendPhoneCode> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResendPhoneCode_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResendPhoneCode get() {
    // Every call to get asks each provider again, so how shared the dependencies are depends on
    // how those providers are scoped.
    return newInstance(
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static ResendPhoneCode_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResendPhoneCode_Factory(
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Takes dependencies that are already resolved and skips the providers entirely.
   */
  public static ResendPhoneCode newInstance(
      UserRepository userRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ResendPhoneCode(
        userRepository,
        threadExecutor,
        postExecutionThread);
  }
}
