/*
 * Builds the OkHttpClient from two interceptors: the logging interceptor and a separate
 * Interceptor binding. Both come from Providers and are passed in that order to
 * ModuleUtil.providesOkHttpClient. The static method makes that call and applies the null check,
 * and get() only supplies fresh instances from the Providers.
 */
package com.telrotra.login.di;

import com.telrotra.login.logging.OkHttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ModuleUtil_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ModuleUtil module;

  private final Provider<OkHttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Typed as a plain Interceptor, so any binding of that interface is what reaches the client next
   * to the logging interceptor.
   */
  private final Provider<Interceptor> interceptorProvider;

  public ModuleUtil_ProvidesOkHttpClientFactory(
      ModuleUtil module,
      Provider<OkHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(
        module, httpLoggingInterceptorProvider.get(), interceptorProvider.get());
  }

  public static ModuleUtil_ProvidesOkHttpClientFactory create(
      ModuleUtil module,
      Provider<OkHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    return new ModuleUtil_ProvidesOkHttpClientFactory(
        module, httpLoggingInterceptorProvider, interceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(
      ModuleUtil instance,
      OkHttpLoggingInterceptor httpLoggingInterceptor,
      Interceptor interceptor) {
    // A null client from the module aborts injection with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesOkHttpClient(httpLoggingInterceptor, interceptor));
  }
}
