/*
 * Builds SocialAccountHelper for the injector: get asks the stored provider for an Application on
 * each call and passes it to newInstance. Each call to get therefore returns a new helper, and any
 * reuse depends on the caller's scoping.
 */
package com.telrotra.login;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialAccountHelper_Factory implements Factory<SocialAccountHelper> {
  private final Provider<Application> contextProvider;

  public SocialAccountHelper_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialAccountHelper get() {
    return newInstance(contextProvider.get());
  }

  public static SocialAccountHelper_Factory create(Provider<Application> contextProvider) {
    return new SocialAccountHelper_Factory(contextProvider);
  }

  public static SocialAccountHelper newInstance(Application context) {
    return new SocialAccountHelper(context);
  }
}
