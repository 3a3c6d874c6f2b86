/*
 * Supplies the APIService by asking the module to build it from the Retrofit instance that its
 * provider returns. Retrofit is resolved lazily, on each get().
 */
package com.telrotra.login.di;

import com.telrotra.login.network.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModuleUtil_ProvideApiServiceFactory implements Factory<APIService> {
  private final ModuleUtil module;

  private final Provider<Retrofit> retrofitProvider;

  public ModuleUtil_ProvideApiServiceFactory(
      ModuleUtil module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static ModuleUtil_ProvideApiServiceFactory create(
      ModuleUtil module, Provider<Retrofit> retrofitProvider) {
    return new ModuleUtil_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module method causes a NullPointerException here instead of being
   * passed on.
   */
  public static APIService provideApiService(ModuleUtil instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
