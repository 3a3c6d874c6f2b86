/*
 * Supplies UserDataRepository instances to Dagger: get() takes an APIService from the stored
 * provider and hands it to newInstance, which calls the constructor. The static create wraps a
 * provider in a new factory, and newInstance builds a repository from an APIService that is
 * already at hand.
 */
package com.telrotra.profile.data.repository;

import com.telrotra.profile.data.repository.remote.APIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<APIService> apiServiceProvider;

  public UserDataRepository_Factory(Provider<APIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserDataRepository get() {
    // Asks the provider on every call and keeps neither the APIService nor the result, so each
    // get() returns a new repository.
    return newInstance(apiServiceProvider.get());
  }

  public static UserDataRepository_Factory create(Provider<APIService> apiServiceProvider) {
    return new UserDataRepository_Factory(apiServiceProvider);
  }

  public static UserDataRepository newInstance(APIService apiService) {
    return new UserDataRepository(apiService);
  }
}
