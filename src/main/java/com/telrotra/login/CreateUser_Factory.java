/*
 * Supplies `CreateUser` from providers for the repository, the thread executor and the
 * post-execution thread. `get` resolves all three on each call and builds a new use case through
 * `newInstance`, while `create` only stores the providers.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateUser_Factory implements Factory<CreateUser> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CreateUser_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CreateUser get() {
    // A fresh instance is built on every call, using whatever the providers return at that moment.
    return newInstance(
        userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CreateUser_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CreateUser_Factory(
        userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CreateUser newInstance(
      UserRepository userRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CreateUser(userRepository, threadExecutor, postExecutionThread);
  }
}
