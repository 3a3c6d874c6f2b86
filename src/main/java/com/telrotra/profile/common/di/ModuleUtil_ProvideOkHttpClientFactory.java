/*
 * Supplies the OkHttpClient by passing the logging interceptor and AppData from their providers to
 * ModuleUtil.provideOkHttpClient. A null client throws a NullPointerException. The component wraps
 * this factory in DoubleCheck, so the client, and with it the interceptor it pulls, is built once
 * per component.
 */
package com.telrotra.profile.common.di;

import com.telrotra.profile.common.logging.OkHttpLoggingInterceptor;
import com.telrotra.profile.sdk.AppData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ModuleUtil_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ModuleUtil module;

  private final Provider<OkHttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AppData> dataProvider;

  public ModuleUtil_ProvideOkHttpClientFactory(ModuleUtil module,
      Provider<OkHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppData> dataProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public OkHttpClient get() {
    // AppData can be null when the component was built without it; it is passed through unchecked,
    // and only the returned client is tested for null.
    return provideOkHttpClient(module, httpLoggingInterceptorProvider.get(), dataProvider.get());
  }

  public static ModuleUtil_ProvideOkHttpClientFactory create(ModuleUtil module,
      Provider<OkHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppData> dataProvider) {
    return new ModuleUtil_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider, dataProvider);
  }

  public static OkHttpClient provideOkHttpClient(ModuleUtil instance,
      OkHttpLoggingInterceptor httpLoggingInterceptor, AppData data) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(httpLoggingInterceptor, data));
  }
}
