/*
 * Supplies PreferencesHelper instances to Dagger by taking an Application and a Gson from two
 * providers and passing them to the constructor. get() asks both providers and builds a new helper
 * on every call, with no caching in this class; create wraps the providers in a new factory, and
 * newInstance builds a helper directly from values already at hand.
 */
package com.telrotra.profile.data.repository.local;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<Application> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesHelper_Factory(
      Provider<Application> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesHelper get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PreferencesHelper_Factory create(
      Provider<Application> contextProvider, Provider<Gson> gsonProvider) {
    return new PreferencesHelper_Factory(contextProvider, gsonProvider);
  }

  public static PreferencesHelper newInstance(Application context, Gson gson) {
    return new PreferencesHelper(context, gson);
  }
}
