/*
 * Lets Dagger build VerifyPhone use cases from three providers: the repository, the thread
 * executor and the post-execution thread. get pulls one value from each and forwards them through
 * newInstance in constructor order. create wraps the constructor so the providers can be wired
 * statically, and newInstance lets callers that hold ready values skip the providers.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhone_Factory implements Factory<VerifyPhone> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public VerifyPhone_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public VerifyPhone get() {
    // Every get yields a fresh VerifyPhone, so the code and temporary id one instance stores are
    // not shared with another.
    return newInstance(
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static VerifyPhone_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new VerifyPhone_Factory(
        userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static VerifyPhone newInstance(
      UserRepository userRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new VerifyPhone(userRepository, threadExecutor, postExecutionThread);
  }
}
