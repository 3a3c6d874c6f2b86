/*
 * Builds LottieHelper objects for Dagger injection: create wraps two providers, one for a Context
 * and one for a PreferencesHelper, and each get call pulls a value from both and passes them to
 * the LottieHelper constructor through newInstance.
 */
package com.telrotra.profile.common.helpers;

import android.content.Context;

import com.telrotra.profile.data.repository.local.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LottieHelper_Factory implements Factory<LottieHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LottieHelper_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LottieHelper get() {
    // Nothing is cached here: every call builds a new LottieHelper, so any scoping is left to the
    // graph that holds this factory.
    return newInstance(contextProvider.get(), preferencesHelperProvider.get());
  }

  public static LottieHelper_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LottieHelper_Factory(contextProvider, preferencesHelperProvider);
  }

  public static LottieHelper newInstance(Context context, PreferencesHelper preferencesHelper) {
    return new LottieHelper(context, preferencesHelper);
  }
}
