/*
 * Dagger factory that builds PreferencesHelper from two providers, one for the Application and one
 * for Gson. get asks both providers for a value and hands them to newInstance, which calls the
 * constructor, so each get returns a new object. create only wraps the two providers.
 */
package com.telrotra.login;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<Application> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesHelper_Factory(Provider<Application> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesHelper get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<Application> contextProvider, Provider<Gson> gsonProvider) {
    return new PreferencesHelper_Factory(contextProvider, gsonProvider);
  }

  public static PreferencesHelper newInstance(Application application, Gson gson) {
    return new PreferencesHelper(application, gson);
  }
}
