/*
 * Dagger factory for SocialSignUpPresenter that holds one provider for each constructor argument.
 * Each call to get() asks every provider for an instance and builds a new presenter, so the
 * presenter's scope is left to the component that uses the factory.
 */
package com.telrotra.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialSignUpPresenter_Factory implements Factory<SocialSignUpPresenter> {
  private final Provider<CheckUser> checkUserUseCaseProvider;

  private final Provider<LoginUser> loginUserUseCaseProvider;

  private final Provider<UserPreferencesHelper> preferencesHelperProvider;

  public SocialSignUpPresenter_Factory(
      Provider<CheckUser> checkUserUseCaseProvider,
      Provider<LoginUser> loginUserUseCaseProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    this.checkUserUseCaseProvider = checkUserUseCaseProvider;
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SocialSignUpPresenter get() {
    // Gets the arguments in constructor order: CheckUser, LoginUser, then UserPreferencesHelper.
    return newInstance(
        checkUserUseCaseProvider.get(),
        loginUserUseCaseProvider.get(),
        preferencesHelperProvider.get());
  }

  /**
   * Static entry point that wraps the three providers; it creates no presenter itself.
   */
  public static SocialSignUpPresenter_Factory create(
      Provider<CheckUser> checkUserUseCaseProvider,
      Provider<LoginUser> loginUserUseCaseProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    return new SocialSignUpPresenter_Factory(
        checkUserUseCaseProvider, loginUserUseCaseProvider, preferencesHelperProvider);
  }

  /**
   * Builds a presenter directly from ready instances, with no providers involved.
   */
  public static SocialSignUpPresenter newInstance(
      CheckUser checkUser, LoginUser loginUser, UserPreferencesHelper preferencesHelper) {
    return new SocialSignUpPresenter(checkUser, loginUser, preferencesHelper);
  }
}
