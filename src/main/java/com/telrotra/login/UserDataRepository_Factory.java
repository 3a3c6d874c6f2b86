/*
 * Dagger factory that builds a new UserDataRepository from the APIService its provider returns on
 * each get() call.
 */
package com.telrotra.login;

import com.telrotra.login.network.APIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<APIService> apiServiceProvider;

  public UserDataRepository_Factory(Provider<APIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserDataRepository get() {
    // Asks the provider for an APIService on every call rather than keeping one.
    return newInstance(apiServiceProvider.get());
  }

  public static UserDataRepository_Factory create(Provider<APIService> apiServiceProvider) {
    return new UserDataRepository_Factory(apiServiceProvider);
  }

  public static UserDataRepository newInstance(APIService apiService) {
    return new UserDataRepository(apiService);
  }
}
