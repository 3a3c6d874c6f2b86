/*
 * Supplies LoginUserWithFirebaseAuth to Dagger from four providers: the user repository, the
 * preferences helper, the thread executor and the post-execution thread. The constructor and
 * create only hold these providers. get resolves all four on each call and builds a new use case
 * through newInstance.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUserWithFirebaseAuth_Factory implements Factory<LoginUserWithFirebaseAuth> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferencesHelper> preferencesHelperProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LoginUserWithFirebaseAuth_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoginUserWithFirebaseAuth get() {
    // Every call builds a new use case. Whether the dependencies are shared between instances
    // depends on each provider's scope, not on this factory.
    return newInstance(userRepositoryProvider.get(), preferencesHelperProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static LoginUserWithFirebaseAuth_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginUserWithFirebaseAuth_Factory(userRepositoryProvider, preferencesHelperProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers build the use case from dependencies they already hold, bypassing the providers.
   * The argument order matches the use case's constructor.
   */
  public static LoginUserWithFirebaseAuth newInstance(UserRepository userRepository,
      UserPreferencesHelper preferencesHelper, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new LoginUserWithFirebaseAuth(userRepository, preferencesHelper, threadExecutor, postExecutionThread);
  }
}
