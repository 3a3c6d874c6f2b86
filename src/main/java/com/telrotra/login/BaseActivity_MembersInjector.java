/*
 * Fills the three injected fields of a BaseActivity. The injector holds one Provider per field,
 * and injectMembers pulls a value from each one and assigns it through the static inject methods.
 * Those methods can also be called on their own with a value already in hand.
 */
package com.telrotra.login;

import com.telrotra.login.sdk.LoginSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserPreferencesHelper> userPreferencesHelperProvider;

  private final Provider<LoginSetup> loginSetupProvider;

  public BaseActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferencesHelper> userPreferencesHelperProvider,
      Provider<LoginSetup> loginSetupProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userPreferencesHelperProvider = userPreferencesHelperProvider;
    this.loginSetupProvider = loginSetupProvider;
  }

  /**
   * Builds the injector exactly as the constructor does, through a static entry point.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferencesHelper> userPreferencesHelperProvider,
      Provider<LoginSetup> loginSetupProvider) {
    return new BaseActivity_MembersInjector(
        preferencesHelperProvider, userPreferencesHelperProvider, loginSetupProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A value is fetched from each Provider on every call, so whether the activity gets a shared
    // or a fresh object depends on how that Provider is scoped. Fields are set in this order:
    // preferences, user preferences, then login setup.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectUserPreferencesHelper(instance, userPreferencesHelperProvider.get());
    injectLoginSetup(instance, loginSetupProvider.get());
  }

  public static void injectPreferencesHelper(
      BaseActivity instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectUserPreferencesHelper(
      BaseActivity instance, UserPreferencesHelper userPreferencesHelper) {
    instance.userPreferencesHelper = userPreferencesHelper;
  }

  public static void injectLoginSetup(
      BaseActivity instance, LoginSetup loginSetup) {
    instance.loginSetup = loginSetup;
  }
}
