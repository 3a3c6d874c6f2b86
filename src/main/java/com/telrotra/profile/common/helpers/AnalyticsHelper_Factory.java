/*
 * Dagger Factory for AnalyticsHelper: get() takes the Application from its provider and builds a
 * new helper through newInstance on every call. This class keeps no instance, so Singleton reuse
 * depends on whatever holds the factory.
 */
package com.telrotra.profile.common.helpers;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  private final Provider<Application> contextProvider;

  public AnalyticsHelper_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsHelper_Factory create(Provider<Application> contextProvider) {
    return new AnalyticsHelper_Factory(contextProvider);
  }

  public static AnalyticsHelper newInstance(Application context) {
    return new AnalyticsHelper(context);
  }
}
