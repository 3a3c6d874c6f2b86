/*
 * Builds UploadUserPhoto instances for Dagger from four providers, one per constructor argument.
 * create wraps the providers into a factory; get resolves each provider and passes the values to
 * newInstance, which calls the constructor.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.common.utils.ImageFetcher;
import com.telrotra.profile.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadUserPhoto_Factory implements Factory<UploadUserPhoto> {
  /**
   * Each provider is kept unresolved, so its value is fetched on every get call rather than once
   * when the factory is made.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Fourth provider, matching the ImageFetcher argument that this use case takes on top of the
   * repository and the two executors.
   */
  private final Provider<ImageFetcher> imageFetcherProvider;

  public UploadUserPhoto_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ImageFetcher> imageFetcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.imageFetcherProvider = imageFetcherProvider;
  }

  @Override
  public UploadUserPhoto get() {
    // Providers are asked in constructor argument order, and each call yields a new
    // UploadUserPhoto with its own Uri and bitmap state.
    return newInstance(userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), imageFetcherProvider.get());
  }

  /**
   * Equivalent to the constructor; gives callers a static entry point that takes the same four
   * providers.
   */
  public static UploadUserPhoto_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ImageFetcher> imageFetcherProvider) {
    return new UploadUserPhoto_Factory(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider, imageFetcherProvider);
  }

  /**
   * Builds an instance straight from dependencies the caller already holds, with no providers
   * involved.
   */
  public static UploadUserPhoto newInstance(UserRepository userRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ImageFetcher imageFetcher) {
    return new UploadUserPhoto(userRepository, threadExecutor, postExecutionThread, imageFetcher);
  }
}
