/*
 * Builds UserPreferencesHelper instances for Dagger from an Application provider and a Gson
 * provider. get() reads both providers and calls newInstance, which runs the constructor, so each
 * call yields a new helper and the class keeps only the two providers. The static create builds
 * the factory, and newInstance can be used when both values are already at hand.
 */
package com.telrotra.profile.data.repository.local;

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
