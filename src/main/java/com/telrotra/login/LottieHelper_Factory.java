/*
 * Dagger factory for LottieHelper. It pulls a Context and a PreferencesHelper from their providers
 * and passes them to the constructor.
 */
package com.telrotra.login;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LottieHelper_Factory implements Factory<LottieHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LottieHelper_Factory(
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LottieHelper get() {
    // Builds a new LottieHelper on every call. Any reuse is left to the surrounding component's
    // scope.
    return newInstance(contextProvider.get(), preferencesHelperProvider.get());
  }

  public static LottieHelper_Factory create(
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LottieHelper_Factory(contextProvider, preferencesHelperProvider);
  }

  public static LottieHelper newInstance(Context context, PreferencesHelper preferencesHelper) {
    return new LottieHelper(context, preferencesHelper);
  }
}
