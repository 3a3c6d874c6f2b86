/*
 * Dagger members injector that sets WelcomeRegisterFragment's loginSetup field from a provider.
 */
package com.telrotra.login;

import com.telrotra.login.sdk.LoginSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeRegisterFragment_MembersInjector implements MembersInjector<WelcomeRegisterFragment> {
  private final Provider<LoginSetup> loginSetupProvider;

  public WelcomeRegisterFragment_MembersInjector(Provider<LoginSetup> loginSetupProvider) {
    this.loginSetupProvider = loginSetupProvider;
  }

  public static MembersInjector<WelcomeRegisterFragment> create(Provider<LoginSetup> loginSetupProvider) {
    return new WelcomeRegisterFragment_MembersInjector(loginSetupProvider);
  }

  @Override
  public void injectMembers(WelcomeRegisterFragment instance) {
    // Asks the provider on every call, so whether fragments share one LoginSetup depends on the
    // provider's scope.
    injectLoginSetup(instance, loginSetupProvider.get());
  }

  /**
   * Assigns the package-private field directly, which only code in this package can do.
   */
  public static void injectLoginSetup(WelcomeRegisterFragment instance, LoginSetup loginSetup) {
    instance.loginSetup = loginSetup;
  }
}
