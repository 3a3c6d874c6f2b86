/*
 * Supplies `EmailPresenter` from providers for `CheckUser` and `UserPreferencesHelper`. `get`
 * resolves both on each call and builds a new presenter through the package-private constructor.
 */
package com.telrotra.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailPresenter_Factory implements Factory<EmailPresenter> {
  private final Provider<CheckUser> checkUserUseCaseProvider;

  private final Provider<UserPreferencesHelper> preferencesHelperProvider;

  public EmailPresenter_Factory(Provider<CheckUser> checkUserUseCaseProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    this.checkUserUseCaseProvider = checkUserUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public EmailPresenter get() {
    // Provider values are read at call time, so each call yields a separate presenter.
    return newInstance(checkUserUseCaseProvider.get(), preferencesHelperProvider.get());
  }

  public static EmailPresenter_Factory create(Provider<CheckUser> checkUserUseCaseProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    return new EmailPresenter_Factory(checkUserUseCaseProvider, preferencesHelperProvider);
  }

  public static EmailPresenter newInstance(CheckUser checkUserUseCase,
      UserPreferencesHelper preferencesHelper) {
    return new EmailPresenter(checkUserUseCase, preferencesHelper);
  }
}
