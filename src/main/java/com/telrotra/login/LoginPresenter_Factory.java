/*
 * Builds LoginPresenter for Dagger from two providers, one for the LoginUser use case and one for
 * the preferences helper. get asks both providers for a dependency on every call and passes them
 * to the constructor through newInstance.
 */
package com.telrotra.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginUser> loginUserProvider;

  private final Provider<UserPreferencesHelper> preferencesHelperProvider;

  public LoginPresenter_Factory(Provider<LoginUser> loginUserProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    this.loginUserProvider = loginUserProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(loginUserProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get is called.
   */
  public static LoginPresenter_Factory create(Provider<LoginUser> loginUserProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    return new LoginPresenter_Factory(loginUserProvider, preferencesHelperProvider);
  }

  public static LoginPresenter newInstance(LoginUser loginUserUseCase,
      UserPreferencesHelper preferencesHelper) {
    return new LoginPresenter(loginUserUseCase, preferencesHelper);
  }
}
