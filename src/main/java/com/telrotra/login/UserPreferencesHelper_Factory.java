/*
 * Supplies UserPreferencesHelper instances to Dagger. Each get call pulls an Application and a
 * Gson from their providers and passes them to the constructor. create wraps the two providers,
 * and newInstance builds a helper directly from values the caller already holds.
 */
package com.telrotra.login;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesHelper_Factory implements Factory<UserPreferencesHelper> {
  private final Provider<Application> contextProvider;

  private final Provider<Gson> gsonProvider;

  public UserPreferencesHelper_Factory(
      Provider<Application> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserPreferencesHelper get() {
    // Each call asks both providers again and returns a new helper, so this class keeps no
    // instance.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static UserPreferencesHelper_Factory create(
      Provider<Application> contextProvider, Provider<Gson> gsonProvider) {
    return new UserPreferencesHelper_Factory(contextProvider, gsonProvider);
  }

  public static UserPreferencesHelper newInstance(Application context, Gson gson) {
    return new UserPreferencesHelper(context, gson);
  }
}
