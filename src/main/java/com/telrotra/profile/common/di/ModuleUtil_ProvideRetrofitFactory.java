/*
 * Dagger Factory for the Retrofit binding: each get() pulls an OkHttpClient and then a Gson from
 * their providers and passes both to the module's provideRetrofit, so the client and converter
 * setup stay in the module. create() wires the module and providers, and the static method is the
 * shared call path.
 */
package com.telrotra.profile.common.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ModuleUtil_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ModuleUtil module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ModuleUtil_ProvideRetrofitFactory(ModuleUtil module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ModuleUtil_ProvideRetrofitFactory create(ModuleUtil module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ModuleUtil_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(ModuleUtil instance, OkHttpClient okHttpClient,
      Gson gson) {
    // A null Retrofit from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson));
  }
}
