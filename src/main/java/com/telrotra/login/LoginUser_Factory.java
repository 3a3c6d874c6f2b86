/*
 * Supplies LoginUser to Dagger from three providers: the user repository, the thread executor and
 * the post-execution thread. get resolves every provider on each call and passes the results to
 * newInstance, which calls the LoginUser constructor.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUser_Factory implements Factory<LoginUser> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LoginUser_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoginUser get() {
    // Each call returns a new LoginUser, so its stored user field is never shared between two get
    // results.
    return newInstance(userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static LoginUser_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginUser_Factory(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds a LoginUser straight from resolved dependencies, in the constructor's order.
   */
  public static LoginUser newInstance(UserRepository userRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new LoginUser(userRepository, threadExecutor, postExecutionThread);
  }
}
