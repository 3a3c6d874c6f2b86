/*
 * Fills the three @Inject fields of VerifyRegistrationFragment with values taken from Dagger
 * providers, one provider per field.
 */
package com.telrotra.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyRegistrationFragment_MembersInjector implements MembersInjector<VerifyRegistrationFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VerifyPresenter> verifyPresenterProvider;

  private final Provider<CreatePresenter> createPresenterProvider;

  public VerifyRegistrationFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<VerifyPresenter> verifyPresenterProvider,
      Provider<CreatePresenter> createPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.verifyPresenterProvider = verifyPresenterProvider;
    this.createPresenterProvider = createPresenterProvider;
  }

  public static MembersInjector<VerifyRegistrationFragment> create(
      Provider<Navigator> navigatorProvider, Provider<VerifyPresenter> verifyPresenterProvider,
      Provider<CreatePresenter> createPresenterProvider) {
    return new VerifyRegistrationFragment_MembersInjector(navigatorProvider, verifyPresenterProvider, createPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyRegistrationFragment instance) {
    // Calls get on each provider once per injection, in the order navigator, verify presenter,
    // create presenter.
    injectNavigator(instance, navigatorProvider.get());
    injectVerifyPresenter(instance, verifyPresenterProvider.get());
    injectCreatePresenter(instance, createPresenterProvider.get());
  }

  /**
   * These static setters write the fragment's fields directly, so those fields must not be
   * private.
   */
  public static void injectNavigator(VerifyRegistrationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectVerifyPresenter(VerifyRegistrationFragment instance,
      VerifyPresenter verifyPresenter) {
    instance.verifyPresenter = verifyPresenter;
  }

  public static void injectCreatePresenter(VerifyRegistrationFragment instance,
      CreatePresenter createPresenter) {
    instance.createPresenter = createPresenter;
  }
}
