/*
 * Lets Dagger build VerifyPresenter from providers of the VerifyPhone use case, the
 * ResendPhoneCode use case and UserPreferencesHelper. get draws one value from each and forwards
 * them through newInstance in the order the constructor expects. newInstance can call the
 * package-private constructor because it sits in the same package.
 */
package com.telrotra.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPresenter_Factory implements Factory<VerifyPresenter> {
  private final Provider<VerifyPhone> verifyCodeUseCaseProvider;

  private final Provider<ResendPhoneCode> resendPhoneCodeProvider;

  private final Provider<UserPreferencesHelper> preferencesHelperProvider;

  public VerifyPresenter_Factory(
      Provider<VerifyPhone> verifyCodeUseCaseProvider,
      Provider<ResendPhoneCode> resendPhoneCodeProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    this.verifyCodeUseCaseProvider = verifyCodeUseCaseProvider;
    this.resendPhoneCodeProvider = resendPhoneCodeProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public VerifyPresenter get() {
    // Every get returns a new presenter built from fresh provider values; this class keeps no
    // instance.
    return newInstance(
        verifyCodeUseCaseProvider.get(),
        resendPhoneCodeProvider.get(),
        preferencesHelperProvider.get());
  }

  public static VerifyPresenter_Factory create(
      Provider<VerifyPhone> verifyCodeUseCaseProvider,
      Provider<ResendPhoneCode> resendPhoneCodeProvider,
      Provider<UserPreferencesHelper> preferencesHelperProvider) {
    return new VerifyPresenter_Factory(
        verifyCodeUseCaseProvider, resendPhoneCodeProvider, preferencesHelperProvider);
  }

  public static VerifyPresenter newInstance(
      VerifyPhone formValidateUseCase,
      ResendPhoneCode resendPhoneCodeUseCase,
      UserPreferencesHelper preferencesHelper) {
    // The parameter named formValidateUseCase receives the VerifyPhone value.
    return new VerifyPresenter(formValidateUseCase, resendPhoneCodeUseCase, preferencesHelper);
  }
}
