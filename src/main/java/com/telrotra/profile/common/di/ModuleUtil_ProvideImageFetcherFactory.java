/*
 * Supplies an ImageFetcher by handing the Application from its provider to
 * ModuleUtil.provideImageFetcher. A null result throws a NullPointerException. No instance is
 * kept, so each get builds anew.
 */
package com.telrotra.profile.common.di;

import android.app.Application;

import com.telrotra.profile.common.utils.ImageFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUtil_ProvideImageFetcherFactory implements Factory<ImageFetcher> {
  private final ModuleUtil module;

  private final Provider<Application> contextProvider;

  public ModuleUtil_ProvideImageFetcherFactory(ModuleUtil module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageFetcher get() {
    return provideImageFetcher(module, contextProvider.get());
  }

  public static ModuleUtil_ProvideImageFetcherFactory create(ModuleUtil module,
      Provider<Application> contextProvider) {
    return new ModuleUtil_ProvideImageFetcherFactory(module, contextProvider);
  }

  /**
   * Also called directly by the component's imageFetcher(), which passes the Application without
   * going through a provider.
   */
  public static ImageFetcher provideImageFetcher(ModuleUtil instance, Application context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageFetcher(context));
  }
}
