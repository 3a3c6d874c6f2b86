/*
 * Fills SocialRegisterFragment's three injected fields. injectMembers asks each provider for a
 * value and assigns presenter, socialAccountHelper and loginSetup in that order through the static
 * inject methods, which write the fragment's package-private fields directly. Every call to
 * injectMembers asks the providers again, so whether the fragment receives new or shared objects
 * depends on the providers given at creation.
 */
package com.telrotra.login;

import com.telrotra.login.sdk.LoginSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialRegisterFragment_MembersInjector
    implements MembersInjector<SocialRegisterFragment> {
  private final Provider<SocialSignUpPresenter> presenterProvider;

  private final Provider<SocialAccountHelper> socialAccountHelperProvider;

  private final Provider<LoginSetup> loginSetupProvider;

  public SocialRegisterFragment_MembersInjector(
      Provider<SocialSignUpPresenter> presenterProvider,
      Provider<SocialAccountHelper> socialAccountHelperProvider,
      Provider<LoginSetup> loginSetupProvider) {
    this.presenterProvider = presenterProvider;
    this.socialAccountHelperProvider = socialAccountHelperProvider;
    this.loginSetupProvider = loginSetupProvider;
  }

  public static MembersInjector<SocialRegisterFragment> create(
      Provider<SocialSignUpPresenter> presenterProvider,
      Provider<SocialAccountHelper> socialAccountHelperProvider,
      Provider<LoginSetup> loginSetupProvider) {
    return new SocialRegisterFragment_MembersInjector(
        presenterProvider, socialAccountHelperProvider, loginSetupProvider);
  }

  @Override
  public void injectMembers(SocialRegisterFragment instance) {
    // Each provider is queried in turn; if one throws, the fields after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectSocialAccountHelper(instance, socialAccountHelperProvider.get());
    injectLoginSetup(instance, loginSetupProvider.get());
  }

  /**
   * These static setters let a single field be set with a ready value, without going through a
   * provider.
   */
  public static void injectPresenter(
      SocialRegisterFragment instance, SocialSignUpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSocialAccountHelper(
      SocialRegisterFragment instance, SocialAccountHelper socialAccountHelper) {
    instance.socialAccountHelper = socialAccountHelper;
  }

  public static void injectLoginSetup(SocialRegisterFragment instance, LoginSetup loginSetup) {
    instance.loginSetup = loginSetup;
  }
}
