/*
 * Builds OkHttpLoggingInterceptor instances for Dagger: get asks the held provider for a
 * UserPreferencesHelper and hands it to newInstance, so each get call yields a new interceptor.
 */
package com.telrotra.profile.common.logging;

import com.telrotra.profile.data.repository.local.UserPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpLoggingInterceptor_Factory implements Factory<OkHttpLoggingInterceptor> {
  private final Provider<UserPreferencesHelper> preferencesHelperProvider;

  public OkHttpLoggingInterceptor_Factory(
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OkHttpLoggingInterceptor get() {
    // The provider is asked again on every call, and this class caches no interceptor.
    return newInstance(preferencesHelperProvider.get());
  }

  public static OkHttpLoggingInterceptor_Factory create(
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    return new OkHttpLoggingInterceptor_Factory(preferencesHelperProvider);
  }

  /**
   * Builds an interceptor from a helper already in hand, with no provider involved.
   */
  public static OkHttpLoggingInterceptor newInstance(UserPreferencesHelper preferencesHelper) {
    return new OkHttpLoggingInterceptor(preferencesHelper);
  }
}
