/*
 * Creates CheckUser objects for Dagger from three Providers, one for each constructor argument.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUser_Factory implements Factory<CheckUser> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CheckUser_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Builds a new CheckUser on every call and fetches each dependency from its Provider at that
   * moment; this factory caches no instance, so any sharing comes from the Providers themselves.
   */
  @Override
  public CheckUser get() {
    return new CheckUser(
        userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that wraps the three Providers in a new factory, just as the constructor
   * does.
   */
  public static CheckUser_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CheckUser_Factory(
        userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds a CheckUser directly from values already in hand, bypassing the Providers entirely.
   */
  public static CheckUser newInstance(
      UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CheckUser(userRepository, threadExecutor, postExecutionThread);
  }
}
