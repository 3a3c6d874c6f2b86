/*
 * Supplies APIService by taking Retrofit from its provider on each get and passing it to
 * ModuleUtil.provideApiService. A null result from the module throws a NullPointerException. This
 * factory keeps no instance itself; caching comes from the DoubleCheck wrapper the component puts
 * around it.
 */
package com.telrotra.profile.common.di;

import com.telrotra.profile.data.repository.remote.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModuleUtil_ProvideApiServiceFactory implements Factory<APIService> {
  private final ModuleUtil module;

  private final Provider<Retrofit> retrofitProvider;

  public ModuleUtil_ProvideApiServiceFactory(ModuleUtil module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static ModuleUtil_ProvideApiServiceFactory create(ModuleUtil module,
      Provider<Retrofit> retrofitProvider) {
    return new ModuleUtil_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static APIService provideApiService(ModuleUtil instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
