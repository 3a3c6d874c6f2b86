/*
 * Builds the Retrofit instance for injection by passing four dependencies, each taken from its own
 * Provider, to ModuleUtil.provideRetrofit and rejecting a null result. get() resolves the
 * providers in the order client, Gson, converter factory, setup, then delegates to the static
 * provideRetrofit. Other code can also call provideRetrofit directly with objects it already
 * holds. The factory caches nothing, so whether a Retrofit is reused depends on scoping outside
 * this class.
 */
package com.telrotra.login.di;

import com.google.gson.Gson;
import com.telrotra.login.NullOnEmptyConverterFactory;
import com.telrotra.login.sdk.LoginSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ModuleUtil_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ModuleUtil module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider;

  private final Provider<LoginSetup> setupProvider;

  public ModuleUtil_ProvideRetrofitFactory(
      ModuleUtil module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider,
      Provider<LoginSetup> setupProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.nullOnEmptyConverterFactoryProvider = nullOnEmptyConverterFactoryProvider;
    this.setupProvider = setupProvider;
  }

  @Override
  public Retrofit get() {
    // Each Provider is asked again on every get(), so a new client, Gson or converter factory may
    // be built per call unless their bindings are scoped.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), nullOnEmptyConverterFactoryProvider.get(), setupProvider.get());
  }

  public static ModuleUtil_ProvideRetrofitFactory create(
      ModuleUtil module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider,
      Provider<LoginSetup> setupProvider) {
    return new ModuleUtil_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider, nullOnEmptyConverterFactoryProvider, setupProvider);
  }

  public static Retrofit provideRetrofit(ModuleUtil instance, OkHttpClient okHttpClient, Gson gson, NullOnEmptyConverterFactory nullOnEmptyConverterFactory, LoginSetup setup) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so injection fails here instead of handing null to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson, nullOnEmptyConverterFactory, setup));
  }
}
