/*
 * Supplies ResendPhoneNumber instances to Dagger. Three providers are kept in final fields, and
 * get() asks each for a value and passes the results to newInstance, which calls the constructor.
 * Because every get() constructs a new object, the phone field set by execute belongs to that
 * single instance.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendPhoneNumber_Factory implements Factory<ResendPhoneNumber> {
  /**
   * Providers are stored unresolved, and nothing is fetched until get() runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResendPhoneNumber_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResendPhoneNumber get() {
    // If a provider throws, get() throws before any ResendPhoneNumber exists.
    return newInstance(userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to the public constructor, offered as a static builder.
   */
  public static ResendPhoneNumber_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResendPhoneNumber_Factory(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResendPhoneNumber newInstance(UserRepository userRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResendPhoneNumber(userRepository, threadExecutor, postExecutionThread);
  }
}
