/*
 * Builds `CreatePresenter` instances from six providers, one for each constructor argument in the
 * same order. The providers are stored at construction. Each `get` call then pulls a current value
 * from every provider and passes them through `newInstance` to the package-private constructor, so
 * each call yields a new presenter.
 */
package com.telrotra.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePresenter_Factory implements Factory<CreatePresenter> {
  private final Provider<CreateUser> createUserUseCaseProvider;

  private final Provider<LoginUser> loginUserUseCaseProvider;

  private final Provider<VerifyPhoneNumber> verifyPhoneNumberUseCaseProvider;

  private final Provider<ResendPhoneNumber> resendPhoneNumberProvider;

  private final Provider<LoginUserWithFirebaseAuth> loginUserWithFirebaseAuthProvider;

  private final Provider<UserPreferencesHelper> preferencesHelperProvider;

  public CreatePresenter_Factory(Provider<CreateUser> createUserUseCaseProvider,
      Provider<LoginUser> loginUserUseCaseProvider, Provider<VerifyPhoneNumber> verifyPhoneNumberUseCaseProvider, Provider<ResendPhoneNumber> resendPhoneNumberProvider, Provider<LoginUserWithFirebaseAuth> loginUserWithFirebaseAuthProvider, Provider<UserPreferencesHelper> preferencesHelperProvider) {
    this.createUserUseCaseProvider = createUserUseCaseProvider;
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.verifyPhoneNumberUseCaseProvider = verifyPhoneNumberUseCaseProvider;
    this.resendPhoneNumberProvider = resendPhoneNumberProvider;
    this.loginUserWithFirebaseAuthProvider = loginUserWithFirebaseAuthProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public CreatePresenter get() {
    // Provider values are fetched at call time, in constructor argument order, not when the
    // factory is created.
    return newInstance(createUserUseCaseProvider.get(), loginUserUseCaseProvider.get(), verifyPhoneNumberUseCaseProvider.get(), resendPhoneNumberProvider.get(), loginUserWithFirebaseAuthProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers; nothing is resolved until `get`.
   */
  public static CreatePresenter_Factory create(
      Provider<CreateUser> createUserUseCaseProvider,
      Provider<LoginUser> loginUserUseCaseProvider, Provider<VerifyPhoneNumber> verifyPhoneNumberUseCaseProvider, Provider<ResendPhoneNumber> resendPhoneNumberProvider, Provider<LoginUserWithFirebaseAuth> loginUserWithFirebaseAuthProvider, Provider<UserPreferencesHelper> preferencesHelperProvider) {
    return new CreatePresenter_Factory(createUserUseCaseProvider, loginUserUseCaseProvider, verifyPhoneNumberUseCaseProvider, resendPhoneNumberProvider, loginUserWithFirebaseAuthProvider, preferencesHelperProvider);
  }

  /**
   * Calls the package-private constructor directly, which works because this class is in the same
   * package.
   */
  public static CreatePresenter newInstance(CreateUser createUserUseCase,
      LoginUser loginUserUseCase, VerifyPhoneNumber verifyPhoneNumberUseCase, ResendPhoneNumber resendPhoneNumberUseCase, LoginUserWithFirebaseAuth loginUserWithFirebaseAuth, UserPreferencesHelper preferencesHelper) {
    return new CreatePresenter(createUserUseCase, loginUserUseCase, verifyPhoneNumberUseCase, resendPhoneNumberUseCase, loginUserWithFirebaseAuth, preferencesHelper);
  }
}
