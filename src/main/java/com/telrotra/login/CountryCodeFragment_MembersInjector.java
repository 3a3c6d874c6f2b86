/*
 * Dagger members injector that fills CountryCodeFragment.loginSetup from a Provider. injectMembers
 * asks the provider for a value on every call. The static injectLoginSetup writes the field
 * directly, which works because the field is package-private and this class is in the same
 * package.
 */
package com.telrotra.login;

import com.telrotra.login.sdk.LoginSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryCodeFragment_MembersInjector
    implements MembersInjector<CountryCodeFragment> {
  private final Provider<LoginSetup> loginSetupProvider;

  public CountryCodeFragment_MembersInjector(Provider<LoginSetup> loginSetupProvider) {
    this.loginSetupProvider = loginSetupProvider;
  }

  public static MembersInjector<CountryCodeFragment> create(
      Provider<LoginSetup> loginSetupProvider) {
    return new CountryCodeFragment_MembersInjector(loginSetupProvider);
  }

  @Override
  public void injectMembers(CountryCodeFragment instance) {
    injectLoginSetup(instance, loginSetupProvider.get());
  }

  public static void injectLoginSetup(CountryCodeFragment instance, LoginSetup loginSetup) {
    instance.loginSetup = loginSetup;
  }
}
